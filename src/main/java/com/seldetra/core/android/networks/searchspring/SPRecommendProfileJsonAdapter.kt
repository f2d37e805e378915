/*
 * Converts a recommendation profile between JSON and SPRecommendProfile, reading and writing its
 * single "tag" string. fromJson uses one bit of mask0 to track whether "tag" appeared, which
 * decides between the plain constructor and the default-filling one. toJson always writes "tag".
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NullableBooleanElvis", "RedundantVisibilityModifier")
public class SPRecommendProfileJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<SPRecommendProfile>? = null

  /**
   * The capacity 40 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SPRecommendProfile").append(')') }

  public override fun fromJson(reader: JsonReader): SPRecommendProfile {
    var mask0 = -1
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffe only when "tag" was read. An object such as {} leaves it at -1 and
    // takes the reflective path below.
    if (mask0 == 0xfffffffe.toInt()) {
      return SPRecommendProfile(tag = tag)
    }
    val localConstructor: Constructor<SPRecommendProfile> = this.constructorRef
        ?: SPRecommendProfile::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(tag, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: SPRecommendProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}

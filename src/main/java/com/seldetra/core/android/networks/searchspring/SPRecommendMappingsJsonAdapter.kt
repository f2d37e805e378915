/*
 * Converts the recommendation mappings object between JSON and SPRecommendMappings, whose only key
 * "core" is read through Moshi's SPResult adapter. fromJson records in mask0 whether "core" was
 * seen. If it was, the constructor is called directly; if not, the call goes through Kotlin's
 * default-arguments constructor so the declared default applies.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NullableBooleanElvis", "RedundantVisibilityModifier")
public class SPRecommendMappingsJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendMappings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("core")

  private val nullableSPResultAdapter: JsonAdapter<SPResult?> = moshi.adapter(SPResult::class.java,
      emptySet(), "core")

  @Volatile
  private var constructorRef: Constructor<SPRecommendMappings>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SPRecommendMappings").append(')') }

  public override fun fromJson(reader: JsonReader): SPRecommendMappings {
    var mask0 = -1
    var core: SPResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          core = nullableSPResultAdapter.fromJson(reader)
          // Clearing bit 0 marks "core" as present and takes mask0 from -1 to 0xfffffffe. A JSON
          // null for "core" still clears the bit, so the property becomes null rather than its
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SPRecommendMappings(core = core)
    }
    // With "core" absent, mask0 stays -1, bit 0 is still set, and the constructor fills core from
    // its default; the trailing null fills the marker parameter. The lookup runs once and is then
    // cached in constructorRef.
    val localConstructor: Constructor<SPRecommendMappings> = this.constructorRef
        ?: SPRecommendMappings::class.java.getDeclaredConstructor(SPResult::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(core, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: SPRecommendMappings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("core")
    nullableSPResultAdapter.toJson(writer, value_.core)
    writer.endObject()
  }
}

/*
 * Converts the sorting block between JSON and SPSorting, reading "options" as a list of SPOption
 * through a parameterized list adapter. One mask bit records whether "options" appeared, and that
 * bit decides between the plain constructor and Kotlin's default-arguments constructor. toJson
 * writes the single key back.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NullableBooleanElvis", "RedundantVisibilityModifier")
public class SPSortingJsonAdapter(moshi: Moshi) : JsonAdapter<SPSorting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val nullableListOfSPOptionAdapter: JsonAdapter<List<SPOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPOption::class.java), emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<SPSorting>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SPSorting").append(')') }

  public override fun fromJson(reader: JsonReader): SPSorting {
    var mask0 = -1
    var options: List<SPOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The local list declared above is also named options, so the key table has to be reached
      // through this.options. Without the qualifier, selectName would receive the List<SPOption>
      // local and the code would not compile.
      when (reader.selectName(this.options)) {
        0 -> {
          options = nullableListOfSPOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object like {"options":[]} clears bit 0 and gets an empty list. {} keeps mask0 at -1, and
    // the declared default is used through the constructor below.
    if (mask0 == 0xfffffffe.toInt()) {
      return SPSorting(options = options)
    }
    val localConstructor: Constructor<SPSorting> = this.constructorRef
        ?: SPSorting::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(options, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: SPSorting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfSPOptionAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}

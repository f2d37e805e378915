/*
 * Converts the suggest response between JSON and SPSuggestResponse. "alternatives" is read as a
 * list of SPAlternative and "suggested" as one SPSuggested object, each through its own Moshi
 * adapter. fromJson keeps one bit of mask0 per key and uses the plain constructor only when both
 * keys appeared; otherwise it calls the default-filling constructor with the mask.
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
public class SPSuggestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SPSuggestResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alternatives", "suggested")

  private val nullableListOfSPAlternativeAdapter: JsonAdapter<List<SPAlternative>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPAlternative::class.java),
      emptySet(), "alternatives")

  private val nullableSPSuggestedAdapter: JsonAdapter<SPSuggested?> =
      moshi.adapter(SPSuggested::class.java, emptySet(), "suggested")

  @Volatile
  private var constructorRef: Constructor<SPSuggestResponse>? = null

  /**
   * 39 is 21 characters for the prefix, 17 for the class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SPSuggestResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SPSuggestResponse {
    var mask0 = -1
    var alternatives: List<SPAlternative>? = null
    var suggested: SPSuggested? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          alternatives = nullableListOfSPAlternativeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          suggested = nullableSPSuggestedAdapter.fromJson(reader)
          // "alternatives" clears bit 0 (0xfffffffe) and "suggested" clears bit 1 (0xfffffffd);
          // both together leave 0xfffffffc.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only "suggested" is present, bit 0 stays set and mask0 is 0xfffffffd, so alternatives
    // takes its default through the reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return SPSuggestResponse(alternatives = alternatives, suggested = suggested)
    }
    // The parameter types must match the class's default-arguments constructor exactly: the two
    // properties, the int mask, then the marker type. If the list drifts from the class,
    // getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<SPSuggestResponse> = this.constructorRef
        ?: SPSuggestResponse::class.java.getDeclaredConstructor(List::class.java,
        SPSuggested::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(alternatives, suggested, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: SPSuggestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alternatives")
    nullableListOfSPAlternativeAdapter.toJson(writer, value_.alternatives)
    writer.name("suggested")
    nullableSPSuggestedAdapter.toJson(writer, value_.suggested)
    writer.endObject()
  }
}

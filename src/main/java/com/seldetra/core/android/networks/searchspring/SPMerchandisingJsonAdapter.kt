/*
 * Converts SPMerchandising to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table and decodes it with one of four delegate adapters. It also clears one bit of a mask
 * for each key it sees and skips keys it does not know. If all ten keys appeared, it calls the
 * constructor directly; otherwise it calls the cached Kotlin defaults constructor with that mask.
 * toJson always writes the same ten keys in a fixed order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SPMerchandisingJsonAdapter(moshi: Moshi) : JsonAdapter<SPMerchandising>() {
  /**
   * Each name's position is the index selectName returns and the bit fromJson clears, so
   * reordering here must be matched in the when branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elevated", "experiments",
      "facets", "facetsHide", "is_elevated", "personalized", "redirect", "removed",
      "triggeredCampaigns", "variants")

  /**
   * One list adapter is shared by the seven list-typed fields, whose elements decode as Any
   * values.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "elevated")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "personalized")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirect")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "triggeredCampaigns")

  /**
   * Holds the defaults constructor after its first reflective lookup, so later decodes with
   * missing keys skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<SPMerchandising>? = null

  /**
   * The capacity 37 is the exact length of GeneratedJsonAdapter(SPMerchandising).
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SPMerchandising").append(')') }

  public override fun fromJson(reader: JsonReader): SPMerchandising {
    // Starts with every bit set; bit n is cleared when the key at options index n is read, so a
    // bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    var elevated: List<Any>? = null
    var experiments: List<Any>? = null
    var facets: List<Any>? = null
    var facetsHide: List<Any>? = null
    var isElevated: List<Any>? = null
    var personalized: Boolean? = null
    var redirect: String? = null
    var removed: List<Any>? = null
    var triggeredCampaigns: Any? = null
    var variants: List<Any>? = null
    while (reader.hasNext()) {
      // A repeated key is decoded again and overwrites the earlier value, and clearing its bit a
      // second time changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          elevated = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          experiments = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          facets = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          facetsHide = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          isElevated = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          personalized = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          redirect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          removed = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          triggeredCampaigns = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          variants = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The ten keys use bits 0 to 9 (0x3FF), so seeing all of them leaves the inverse, 0xfffffc00.
    // Example: a body with only redirect leaves 0xffffffbf, which takes the defaults path.
    return if (mask0 == 0xfffffc00.toInt()) {
      SPMerchandising(
        elevated = elevated,
        experiments = experiments,
        facets = facets,
        facetsHide = facetsHide,
        isElevated = isElevated,
        personalized = personalized,
        redirect = redirect,
        removed = removed,
        triggeredCampaigns = triggeredCampaigns,
        variants = variants
      )
    } else {
      // The parameter types mirror the ten properties plus the int mask and marker that Kotlin
      // adds to its synthetic defaults constructor, so they must change whenever SPMerchandising's
      // properties change.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SPMerchandising::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType, String::class.java, List::class.java, Any::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bits still set in mask0 make the constructor use the declared default, null here, for
      // those properties instead of the passed value.
      localConstructor.newInstance(
          elevated,
          experiments,
          facets,
          facetsHide,
          isElevated,
          personalized,
          redirect,
          removed,
          triggeredCampaigns,
          variants,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SPMerchandising?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; the writer's serializeNulls setting
    // decides whether a null pair reaches the output.
    writer.beginObject()
    writer.name("elevated")
    nullableListOfAnyAdapter.toJson(writer, value.elevated)

    writer.name("experiments")
    nullableListOfAnyAdapter.toJson(writer, value.experiments)

    writer.name("facets")
    nullableListOfAnyAdapter.toJson(writer, value.facets)

    writer.name("facetsHide")
    nullableListOfAnyAdapter.toJson(writer, value.facetsHide)

    writer.name("is_elevated")
    nullableListOfAnyAdapter.toJson(writer, value.isElevated)

    writer.name("personalized")
    nullableBooleanAdapter.toJson(writer, value.personalized)

    writer.name("redirect")
    nullableStringAdapter.toJson(writer, value.redirect)

    writer.name("removed")
    nullableListOfAnyAdapter.toJson(writer, value.removed)

    writer.name("triggeredCampaigns")
    nullableAnyAdapter.toJson(writer, value.triggeredCampaigns)

    writer.name("variants")
    nullableListOfAnyAdapter.toJson(writer, value.variants)

    writer.endObject()
  }
}

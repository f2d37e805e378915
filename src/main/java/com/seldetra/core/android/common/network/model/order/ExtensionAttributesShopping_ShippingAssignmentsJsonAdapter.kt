/*
 * Converts ExtensionAttributesShopping.ShippingAssignments to and from a JSON object with one
 * "shipping" key. The nested value is delegated to the adapter Moshi supplies for
 * ExtensionAttributesShopping.Shipping. Reading keeps the last "shipping" value seen, skips
 * unknown keys, and builds the object once the closing brace is consumed.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

class ExtensionAttributesShopping_ShippingAssignmentsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtensionAttributesShopping.ShippingAssignments>() {
  /**
   * Index 0 here is the shipping branch of the when in fromJson.
   */
  private val options: Options = Options.of("shipping")

  private val nullableShippingAdapter: JsonAdapter<ExtensionAttributesShopping.Shipping?> =
      moshi.adapter(ExtensionAttributesShopping.Shipping::class.java, emptySet(), "shipping")

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ExtensionAttributesShopping.ShippingAssignments")
          .append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: ExtensionAttributesShopping.ShippingAssignments?): Unit {
    // Only the root value may not be null; a null shipping field is passed to the nested adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping")
    nullableShippingAdapter.toJson(writer, value_.shipping)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ExtensionAttributesShopping.ShippingAssignments {
    var shipping: ExtensionAttributesShopping.Shipping? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value overwrites the earlier one.
        0 -> shipping = nullableShippingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // shipping is still null here when the key was missing or its value was JSON null.
    return ExtensionAttributesShopping.ShippingAssignments(
        shipping = shipping
    )
  }
}

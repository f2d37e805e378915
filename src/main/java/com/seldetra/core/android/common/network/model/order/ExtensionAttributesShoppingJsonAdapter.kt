/*
 * Converts ExtensionAttributesShopping to and from a JSON object whose only recognised key is
 * "shipping_assignments". The list itself is handed to a Moshi adapter for
 * List<ShippingAssignments>, which in turn relies on the adapter for each element. Reading skips
 * any other key and leaves the field null when the key is absent.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

class ExtensionAttributesShoppingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtensionAttributesShopping>() {
  /**
   * selectName returns index 0 for "shipping_assignments" and -1 for any other name, so the when
   * branches in fromJson must follow this order.
   */
  private val options: Options = Options.of("shipping_assignments")

  private val nullableListOfNullableShippingAssignmentsAdapter:
      JsonAdapter<List<ExtensionAttributesShopping.ShippingAssignments?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExtensionAttributesShopping.ShippingAssignments::class.java), emptySet(),
      "shippingAssignments")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExtensionAttributesShopping").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: ExtensionAttributesShopping?): Unit {
    // A null root value is rejected here, while a null list inside a non-null value is passed on
    // to the list adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_assignments")
    nullableListOfNullableShippingAssignmentsAdapter.toJson(writer, value_.shippingAssignments)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ExtensionAttributesShopping {
    // Starts as null so that a JSON object without the key still builds an object with no
    // assignments.
    var shippingAssignments: List<ExtensionAttributesShopping.ShippingAssignments?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shippingAssignments =
              nullableListOfNullableShippingAssignmentsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested objects included, so the next
          // hasNext and selectName start at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtensionAttributesShopping(
        shippingAssignments = shippingAssignments
    )
  }
}

/*
 * Converts ExtensionAttributesShopping.Shipping to and from a JSON object with "method" and
 * "address" keys. It uses a String adapter for the method and an OrderAddressDTO adapter for the
 * address. toJson names both keys in a fixed order, and fromJson accepts them in any order while
 * ignoring others.
 */
package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.networks.magento.model.OrderAddressDTO
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

class ExtensionAttributesShopping_ShippingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtensionAttributesShopping.Shipping>() {
  /**
   * selectName returns 0 for "method" and 1 for "address", matching the when branches below;
   * reordering the names would swap the fields.
   */
  private val options: Options = Options.of("method", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "method")

  private val nullableOrderAddressDTOAdapter: JsonAdapter<OrderAddressDTO?> =
      moshi.adapter(OrderAddressDTO::class.java, emptySet(), "address")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ExtensionAttributesShopping.Shipping").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: ExtensionAttributesShopping.Shipping?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("address")
    nullableOrderAddressDTOAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ExtensionAttributesShopping.Shipping {
    // Both fields start as null, so any key missing from the input stays null in the result.
    var method: String? = null
    var address: OrderAddressDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> method = nullableStringAdapter.fromJson(reader)
        // The address object is read entirely by the OrderAddressDTO adapter before the loop
        // continues.
        1 -> address = nullableOrderAddressDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so unknown keys never
          // end the loop early.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtensionAttributesShopping.Shipping(
        method = method,
        address = address
    )
  }
}

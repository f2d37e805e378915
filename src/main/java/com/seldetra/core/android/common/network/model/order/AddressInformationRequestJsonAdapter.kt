/*
 * Converts AddressInformationRequest to and from JSON with Moshi. Reading walks the object's keys,
 * hands the address to an adapter for AddressInformationAddress and both codes to one shared
 * nullable string adapter, then builds the data class. Writing emits the three names in a fixed
 * order. Both delegate adapters are looked up once, at construction, from the Moshi instance
 * passed in.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [AddressInformationRequest]
 *
 * This adapter is used in JSON serialization and deserialization.
 */
@Suppress("DEPRECATION")
class AddressInformationRequestJsonAdapter(
moshi: Moshi) : JsonAdapter<AddressInformationRequest>() {
  /**
   * Key order here fixes the indexes that selectName returns (0 address, 1 shipping_method_code, 2
   * shipping_carrier_code), so reordering it breaks the when branches below.
   */
  private val options: Options = Options.of(
      "address", "shipping_method_code", "shipping_carrier_code")

  private val addressInformationAddressAdapter: JsonAdapter<AddressInformationAddress> =
      moshi.adapter(AddressInformationAddress::class.java, emptySet(),
      "address")

  /**
   * The same adapter serves both shipping codes, since each is a nullable string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shippingMethodCode")

  override fun fromJson(reader: JsonReader): AddressInformationRequest {
    var address: AddressInformationAddress? = null
    var shippingMethodCode: String? = null
    var shippingCarrierCode: String? = null
    // beginObject fails if the input is not a JSON object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for address fails here at once, while an absent address key is
        // only caught after the loop.
        0 -> address = addressInformationAddressAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> shippingMethodCode = nullableStringAdapter.fromJson(reader)
        2 -> shippingCarrierCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressInformationRequest(
        address = address ?: throw Util.missingProperty("address",
            "address", reader),
        shippingMethodCode = shippingMethodCode,
        shippingCarrierCode = shippingCarrierCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressInformationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressInformationAddressAdapter.toJson(writer, value_.address)
    writer.name("shipping_method_code")
    nullableStringAdapter.toJson(writer, value_.shippingMethodCode)
    writer.name("shipping_carrier_code")
    nullableStringAdapter.toJson(writer, value_.shippingCarrierCode)
    writer.endObject()
  }

  override
      fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(AddressInformationRequest)") }
}

package com.seldetra.core.android.common.network.model.order

import S.d_2
import id.C_2
import id.J_2
import id.r_2
import id.u_2
import id.w_2
import jd.f_2

/**
 * Generated JsonAdapter for [AddressInformationRequest]
 *
 * This adapter is used in JSON serialization and deserialization.
 */
@Suppress("DEPRECATION")
class AddressInformationRequestJsonAdapter(
moshi: J_2) : r_2<AddressInformationRequest>() {
  /**
   * Name order fixes the indices 0, 1, 2 that fromJson maps to fields, so reorder both together.
   */
  private val options: u_2 = u_2.a(
      "address", "shipping_method_code", "shipping_carrier_code")

  private val addressInformationAddressAdapter: r_2<AddressInformationAddress> =
      moshi.c(AddressInformationAddress::class.java, emptySet(),
      "address")

  private val nullableStringAdapter: r_2<String?> = moshi.c(String::class.java,
      emptySet(), "shippingMethodCode")

  override fun fromJson(reader: w_2): AddressInformationRequest {
    var address: AddressInformationAddress? = null
    var shippingMethodCode: String? = null
    var shippingCarrierCode: String? = null
    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        // An explicit null address fails here; a missing address fails after the loop instead.
        0 -> address = addressInformationAddressAdapter.fromJson(reader)
            ?: throw f_2.l("address",
            "address", reader)
        // Null or absent shipping codes stay null without error.
        1 -> shippingMethodCode = nullableStringAdapter.fromJson(reader)
        2 -> shippingCarrierCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    return AddressInformationRequest(
        address = address ?: throw f_2.f("address",
            "address", reader),
        shippingMethodCode = shippingMethodCode,
        shippingCarrierCode = shippingCarrierCode
    )
  }

  override fun toJson(writer: C_2, value_: AddressInformationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written every time, even when a shipping code is null.
    writer.g()
    writer.E("address")
    addressInformationAddressAdapter.toJson(writer, value_.address)
    writer.E("shipping_method_code")
    nullableStringAdapter.toJson(writer, value_.shippingMethodCode)
    writer.E("shipping_carrier_code")
    nullableStringAdapter.toJson(writer, value_.shippingCarrierCode)
    writer.l()
  }

  override
      fun toString(): String = d_2.f( 47, "GeneratedJsonAdapter(AddressInformationRequest)")
}

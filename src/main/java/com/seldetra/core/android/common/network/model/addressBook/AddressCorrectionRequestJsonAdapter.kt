package com.seldetra.core.android.common.network.model.addressBook

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi
import id.u_2

import jd.Util

public class AddressCorrectionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressCorrectionRequest>() {
  private val options: u_2 = u_2.a("address")

  private val addressAdapter: JsonAdapter<AddressCorrectionRequest.Address> =
      moshi.c(AddressCorrectionRequest.Address::class.java, emptySet(), "address")

  /**
   * Capacity 46 is the exact length: "GeneratedJsonAdapter(" (21) + "AddressCorrectionRequest"
   * (24) + ")" (1).
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      append("AddressCorrectionRequest")
      append(')')
   }

  override fun fromJson(reader: JsonReader): AddressCorrectionRequest {
    var address: AddressCorrectionRequest.Address? = null

    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        // An explicit JSON null for "address" throws here, because the field is non-null.
        0 -> address = addressAdapter.fromJson(reader) ?: throw Util.l("address",
            "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    // If "address" never appeared, this throws instead of building a request without one.
    return AddressCorrectionRequest(
        address = address ?: throw Util.f("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressCorrectionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    // The address is always written; a null top-level value is rejected just above.
    writer.E("address")
    addressAdapter.toJson(writer, value.address)
    writer.l()
  }
}

package com.seldetra.core.android.common.network.model.addressBook

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi
import id.u_2

public class AddAddressBookParamJsonAdapter(moshi: Moshi) : JsonAdapter<AddAddressBookParam>() {
  private val options: u_2 = u_2.a("customer")

  private val nullableCustomerParamAdapter: JsonAdapter<CustomerParam?> =
      moshi.c(CustomerParam::class.java, emptySet(), "customer")

  /**
   * Capacity 41 is the exact length: "GeneratedJsonAdapter(" (21) + "AddAddressBookParam" (19) +
   * ")" (1).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
      append("AddAddressBookParam")
      append(')')
   }

  /**
   * No key is required. A missing or null "customer" leaves the field null, and any other keys are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): AddAddressBookParam {
    var customer: CustomerParam? = null

    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> customer = nullableCustomerParamAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    return AddAddressBookParam(
        customer = customer,
    )
  }

  override fun toJson(writer: JsonWriter, value: AddAddressBookParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The "customer" key is always written; a null customer is handed to the nullable customer
    // adapter.
    writer.g()
    writer.E("customer")
    nullableCustomerParamAdapter.toJson(writer, value.customer)
    writer.l()
  }
}

/*
 * Reads and writes AddAddressBookParam as a JSON object with the single key customer, handing its
 * value to a CustomerParam adapter fetched from Moshi once at construction. Reading leaves
 * customer null when the key is missing and skips unknown keys; writing always emits the key.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class AddAddressBookParamJsonAdapter(moshi: Moshi) : JsonAdapter<AddAddressBookParam>() {
  private val options: Options = Options.of("customer")

  private val nullableCustomerParamAdapter: JsonAdapter<CustomerParam?> =
      moshi.adapter(CustomerParam::class.java, emptySet(), "customer")

  /**
   * Capacity 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
      append("AddAddressBookParam")
      append(')')
   }

  override fun fromJson(reader: JsonReader): AddAddressBookParam {
    var customer: CustomerParam? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated customer key overwrites the earlier value.
        0 -> customer = nullableCustomerParamAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddAddressBookParam(
        customer = customer,
    )
  }

  override fun toJson(writer: JsonWriter, value: AddAddressBookParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    nullableCustomerParamAdapter.toJson(writer, value.customer)
    writer.endObject()
  }
}

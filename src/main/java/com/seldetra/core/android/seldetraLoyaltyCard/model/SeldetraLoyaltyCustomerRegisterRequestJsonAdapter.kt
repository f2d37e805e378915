/*
 * Reads and writes SeldetraLoyaltyCustomerRegisterRequest as JSON using Moshi's streaming calls.
 * The options table drives key matching, and three delegate adapters handle the nested customer
 * object, the required password and the two optional strings. fromJson collects values into locals
 * and builds the object only after the closing brace, so a missing required key is caught there.
 * toJson writes all four keys in a fixed order.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeldetraLoyaltyCustomerRegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SeldetraLoyaltyCustomerRegisterRequest>() {
  /**
   * selectName returns a key's index in this list, so the order must match the when branches in
   * fromJson: 0 customer, 1 password, 2 sunbit_id, 3 loyalty_number.
   */
  private val options: Options = Options.of("customer", "password", "sunbit_id",
      "loyalty_number")

  private val customerRequestAdapter: JsonAdapter<CustomerRequest> =
      moshi.adapter(CustomerRequest::class.java, emptySet(), "customer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  /**
   * Shared by both optional strings, sunbit_id and loyalty_number.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sunbitId")

  override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(SeldetraLoyaltyCustomerRegisterRequest)") }

  override fun fromJson(reader: JsonReader): SeldetraLoyaltyCustomerRegisterRequest {
    reader.beginObject()
    var customer: CustomerRequest? = null
    var password: String? = null
    var sunbitId: String? = null
    var loyaltyNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key throws here. A repeated key simply overwrites
        // the earlier value.
        0 -> customer = this.customerRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customer", "customer", reader)
        1 -> password = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("password", "password", reader)
        2 -> sunbitId = this.nullableStringAdapter.fromJson(reader)
        3 -> loyaltyNumber = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so an absent customer or password throws
    // missingProperty. For example, {"customer":{...},"password":"x","extra":1} yields both
    // optional fields as null.
    return SeldetraLoyaltyCustomerRegisterRequest(
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        sunbitId = sunbitId,
        loyaltyNumber = loyaltyNumber
          )
  }

  override fun toJson(writer: JsonWriter, value_: SeldetraLoyaltyCustomerRegisterRequest?) {
    // A null top-level value is rejected; callers that need to write null must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    this.customerRequestAdapter.toJson(writer, value_.customer)
    writer.name("password")
    this.stringAdapter.toJson(writer, value_.password)
    writer.name("sunbit_id")
    this.nullableStringAdapter.toJson(writer, value_.sunbitId)
    writer.name("loyalty_number")
    this.nullableStringAdapter.toJson(writer, value_.loyaltyNumber)
    writer.endObject()
  }
}

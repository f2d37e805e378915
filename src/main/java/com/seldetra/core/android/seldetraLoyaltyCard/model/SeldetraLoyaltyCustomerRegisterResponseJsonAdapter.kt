package com.seldetra.core.android.seldetraLoyaltyCard.model

import strings.StringHelper
import id.JsonAdapter
import id.u_2
import id.JsonReader
import id.JsonWriter
import id.Moshi

/**
 * Adapter for the register reply. No key is required, and each absent one stays null.
 */
class SeldetraLoyaltyCustomerRegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeldetraLoyaltyCustomerRegisterResponse>() {
  /**
   * Positions here are the branch numbers in fromJson, so keep both in the same order.
   */
  private val options: u_2 = u_2.of("status", "first_name", "last_name", "email",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = StringHelper.f(59, "GeneratedJsonAdapter(SeldetraLoyaltyCustomerRegisterResponse)")

  override fun fromJson(reader: JsonReader): SeldetraLoyaltyCustomerRegisterResponse {
    reader.g()
    var status: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var message: String? = null
    while (reader.p()) {
      // -1 matches no name in options, so that entry is not stored.
      when (reader.A0(this.options)) {
        -1 -> {
          reader.C0()
          reader.D0()
        }
        0 -> status = this.nullableStringAdapter.fromJson(reader)
        1 -> firstName = this.nullableStringAdapter.fromJson(reader)
        2 -> lastName = this.nullableStringAdapter.fromJson(reader)
        3 -> email = this.nullableStringAdapter.fromJson(reader)
        4 -> message = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.k()
    // A duplicate key keeps the last value read, since each branch overwrites its variable.
    return SeldetraLoyaltyCustomerRegisterResponse(
        status = status,
        firstName = firstName,
        lastName = lastName,
        email = email,
        message = message
          )
  }

  override fun toJson(writer: JsonWriter, value_: SeldetraLoyaltyCustomerRegisterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.E("status")
    this.nullableStringAdapter.toJson(writer, value_.status)
    writer.E("first_name")
    this.nullableStringAdapter.toJson(writer, value_.firstName)
    writer.E("last_name")
    this.nullableStringAdapter.toJson(writer, value_.lastName)
    writer.E("email")
    this.nullableStringAdapter.toJson(writer, value_.email)
    writer.E("message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.l()
  }
}

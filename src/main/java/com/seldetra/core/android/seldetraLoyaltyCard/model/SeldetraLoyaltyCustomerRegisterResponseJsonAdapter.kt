/*
 * Converts SeldetraLoyaltyCustomerRegisterResponse to and from JSON with Moshi's streaming reader
 * and writer. One nullable string adapter serves all five fields, so no key is required and absent
 * or null values never cause a throw. Values are gathered into locals while scanning, and the
 * object is built after endObject.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SeldetraLoyaltyCustomerRegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeldetraLoyaltyCustomerRegisterResponse>() {
  /**
   * The index order here drives the when branches below, from 0 status through 4 message.
   */
  private val options: Options = Options.of("status", "first_name", "last_name", "email",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(SeldetraLoyaltyCustomerRegisterResponse)") }

  override fun fromJson(reader: JsonReader): SeldetraLoyaltyCustomerRegisterResponse {
    reader.beginObject()
    var status: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A later duplicate key overwrites the earlier value, and an explicit null stores null.
        0 -> status = this.nullableStringAdapter.fromJson(reader)
        1 -> firstName = this.nullableStringAdapter.fromJson(reader)
        2 -> lastName = this.nullableStringAdapter.fromJson(reader)
        3 -> email = this.nullableStringAdapter.fromJson(reader)
        4 -> message = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Keys that never appeared stay null. For example, {"status":"ok"} gives a response with only
    // status set.
    return SeldetraLoyaltyCustomerRegisterResponse(
        status = status,
        firstName = firstName,
        lastName = lastName,
        email = email,
        message = message
          )
  }

  override fun toJson(writer: JsonWriter, value_: SeldetraLoyaltyCustomerRegisterResponse?) {
    // Rejects a null response object itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value_.status)
    writer.name("first_name")
    this.nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    this.nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value_.email)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}

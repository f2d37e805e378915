/*
 * Converts CustomerRequest to and from JSON with keys email, firstname and lastname, using one
 * shared string adapter for all three. Reading requires every key to be present and non-null. An
 * explicit null fails at once, and a missing key fails only after the object closes. Writing emits
 * the keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "firstname", "lastname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): CustomerRequest {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, even if the same key held a valid string earlier
        // in the object.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstname", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastname", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, and in declaration order, so when
    // several keys are missing the exception names email first.
    return CustomerRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstname",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader)
    )
  }

  /**
   * No field can be null here, so each of the three keys is always written with a string value.
   */
  override fun toJson(writer: JsonWriter, `value`: CustomerRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastname")
    stringAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CustomerRequest)") }
}

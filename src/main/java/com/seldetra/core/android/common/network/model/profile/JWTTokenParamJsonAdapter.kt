/*
 * Converts JWTTokenParam to and from JSON with keys customer_token, first_name and last_name
 * through one shared string adapter. Reading loops once over the object, fills locals by option
 * index and skips unknown keys. A key that is present with a null value throws at once. A missing
 * key throws only after endObject, when the constructor arguments are checked. Writing always
 * emits all three keys in the same order.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JWTTokenParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JWTTokenParam>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer_token", "first_name",
      "last_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerToken")

  override fun fromJson(reader: JsonReader): JWTTokenParam {
    var customerToken: String? = null
    var firstName: String? = null
    var lastName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites an earlier one, so a null customer_token fails here
        // even after a valid value appeared earlier.
        0 -> customerToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerToken", "customer_token", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JWTTokenParam(
        customerToken = customerToken ?: throw
            Util.missingProperty("customerToken", "customer_token", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: JWTTokenParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer_token")
    stringAdapter.toJson(writer, value.customerToken)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(JWTTokenParam)") }
}

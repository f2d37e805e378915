/*
 * Converts MagentoLoginParam to and from JSON, handing the nested customer object to the
 * CustomerRequest adapter obtained from Moshi and the password to a String adapter. Reading walks
 * the object's keys in any order and skips unknown keys. It checks that both fields are present
 * only after the closing brace, so the result is built once with both fields set.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class MagentoLoginParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagentoLoginParam>() {

  private val options: Options = Options.of("customer", "password")

  /**
   * This is resolved once when the adapter is constructed, so every call reuses the same
   * CustomerRequest adapter that Moshi returned.
   */
  private val customerRequestAdapter: JsonAdapter<CustomerRequest> = moshi.adapter(CustomerRequest::class.java, emptySet(), "customer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

  override fun toJson(writer: JsonWriter, value_: MagentoLoginParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("customer")
    customerRequestAdapter.toJson(writer, value_.customer)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"MagentoLoginParam"})"
  }

  override fun fromJson(reader: JsonReader): MagentoLoginParam {
    var customer: CustomerRequest? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue();
        }
        // A JSON null for either field throws at once, and a key that appears again later
        // overwrites the earlier value.
        0 -> customer = customerRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
      }
    }
    reader.endObject()
    return MagentoLoginParam(
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }
}

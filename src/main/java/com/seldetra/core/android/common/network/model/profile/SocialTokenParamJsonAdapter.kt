/*
 * Converts SocialTokenParam to and from a JSON object holding one required string under
 * "customer_token". A string adapter obtained from Moshi handles the value. fromJson walks the
 * object's names, keeps the token and skips everything else, then builds the object. toJson writes
 * the single field back.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class SocialTokenParamJsonAdapter(moshi: Moshi) : JsonAdapter<SocialTokenParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "customerToken")

  /**
   * The capacity of 38 is the exact length: 21 characters of "GeneratedJsonAdapter(", 16 of the
   * type name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SocialTokenParam").append(')')
  }

  public override fun fromJson(reader: JsonReader): SocialTokenParam {
    var customerToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, with an error naming both the Kotlin property and the JSON
        // key.
        0 -> customerToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerToken", "customer_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, customerToken is still null here, so a missing-property error is
    // thrown after the object is closed.
    return SocialTokenParam(
        customerToken = customerToken ?: throw
            Util.missingProperty("customerToken", "customer_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SocialTokenParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer_token")
    stringAdapter.toJson(writer, value_.customerToken)
    writer.endObject()
  }
}

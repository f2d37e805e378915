/*
 * Converts PasswordResetRequest to and from a JSON object keyed email and template, sharing one
 * String adapter from Moshi for both values. Writing always emits both keys. Reading accepts any
 * key order and extra keys, and it throws rather than returning when either field is null or
 * absent.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class PasswordResetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordResetRequest>() {

  private val options: Options = Options.of("email", "template")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toJson(writer: JsonWriter, value_: PasswordResetRequest?) {
    // Passing null throws here, so callers that need null output must use the nullSafe wrapper
    // that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("template")
    stringAdapter.toJson(writer, value_.template)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"PasswordResetRequest"})"
  }

  override fun fromJson(reader: JsonReader): PasswordResetRequest {
    var email: String? = null
    var template: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue();
        }
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> template = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template", "template", reader)
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object has been read, so {"email":"a"} fails
    // on the missing template rather than partway through the stream.
    return PasswordResetRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        template = template ?: throw Util.missingProperty("template", "template", reader)
    )
  }
}

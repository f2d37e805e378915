/*
 * Converts LoginPassParam to and from a JSON object with the keys username and password, using one
 * String adapter from the supplied Moshi for both values. Writing emits both keys in a fixed
 * order. Reading accepts the keys in any order and skips unknown ones. It builds the object only
 * after the closing brace, so a missing or null field throws an exception instead of yielding a
 * partial value.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class LoginPassParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginPassParam>() {

  /**
   * The key order here fixes the indexes 0 and 1 that selectName returns in fromJson.
   */
  private val options: Options = Options.of("username", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

  override fun toJson(writer: JsonWriter, value_: LoginPassParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"LoginPassParam"})"
  }

  override fun fromJson(reader: JsonReader): LoginPassParam {
    var username: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key returns -1, and skipping both the name and its whole value keeps the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue();
        }
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
      }
    }
    reader.endObject()
    return LoginPassParam(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }
}

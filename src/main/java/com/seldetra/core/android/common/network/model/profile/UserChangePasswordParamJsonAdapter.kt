/*
 * Reads and writes UserChangePasswordParam as a JSON object with "currentPassword" and
 * "newPassword" keys, both nullable strings. One nullable string adapter from Moshi handles both
 * fields. fromJson accepts a missing key, a JSON null or unknown keys without error, so either
 * field can come out null. toJson always emits both names, in a fixed order.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserChangePasswordParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserChangePasswordParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "newPassword")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currentPassword")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserChangePasswordParam").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserChangePasswordParam {
    var currentPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 and 1 follow the order of names in options. If a key is repeated, the later
        // value overwrites the earlier one.
        0 -> currentPassword = nullableStringAdapter.fromJson(reader)
        1 -> newPassword = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserChangePasswordParam(
        currentPassword = currentPassword,
        newPassword = newPassword
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserChangePasswordParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPassword")
    nullableStringAdapter.toJson(writer, value_.currentPassword)
    writer.name("newPassword")
    nullableStringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }
}

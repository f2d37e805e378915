/*
 * Converts LoqateRetrieveRequest to and from a two-key JSON object. Reading matches each key by
 * its index in options and fails if Key or Id is null or absent, while unknown keys are skipped.
 * Writing always emits Key and then Id.
 */
package com.seldetra.core.android.common.network.model.loqate


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * <pre>
 * {
 *  "Key":<Key>,
 *  "Id":"GB|RM|B|256924353_L"
 * }
 * </pre>
 */
class LoqateRetrieveRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoqateRetrieveRequest>() {
  /**
   * Index 0 is Key and index 1 is Id, which matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Key", "Id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
  override fun toJson(writer: JsonWriter, value_: LoqateRetrieveRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * Capacity 43 equals the length of the appended text.
   */
  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(LoqateRetrieveRequest)") }

  override fun fromJson(reader: JsonReader): LoqateRetrieveRequest {
    var key: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("key", "Key", reader)
        1 -> id = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("id", "Id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null fails inside the loop and a missing key fails here; Key is checked first,
    // so a body lacking both keys reports Key.
    return LoqateRetrieveRequest(
      key = key ?: throw missingProperty("key", "Key", reader),
      id = id ?: throw missingProperty("id", "Id", reader),
    )
  }
}

/*
 * Converts DeviceDataModel to and from JSON objects keyed by device_session_id, delegating the
 * string value to Moshi's String adapter.
 */
package com.seldetra.core.android.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class DeviceDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDataModel>() {
  /**
   * Index 0 matches selectName's result for device_session_id.
   */
  private val options: Options = Options.of("device_session_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deviceSessionId")

  override fun toJson(writer: JsonWriter, value_: DeviceDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_session_id")
    nullableStringAdapter.toJson(writer, value_.deviceSessionId)
    writer.endObject()
  }

  /**
   * A missing key leaves deviceSessionId null; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): DeviceDataModel {
    var deviceSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so extra keys are skipped instead of
      // failing.
      when (reader.selectName(options)) {
        0 -> deviceSessionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceDataModel(
        deviceSessionId = deviceSessionId
    )
  }

  /**
   * Capacity 37 equals the length of GeneratedJsonAdapter(DeviceDataModel), so the builder never
   * grows.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeviceDataModel").append(')') }
}

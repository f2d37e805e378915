/*
 * Reads any JSON object as an empty MagentoBlueFootMarkerDTO by skipping all its members, and
 * writes each marker back as {}. A value that is not an object, such as a string, makes
 * beginObject throw a JsonDataException.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class MagentoBlueFootMarkerDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoBlueFootMarkerDTO>() {
  override fun toString(): String = "GeneratedJsonAdapter(MagentoBlueFootMarkerDTO)"

  override fun fromJson(reader: JsonReader): MagentoBlueFootMarkerDTO {
    reader.beginObject()
    while (reader.hasNext()) {
      // The DTO declares no properties, so every name is skipped.
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return MagentoBlueFootMarkerDTO()
  }

  override fun toJson(writer: JsonWriter, value_: MagentoBlueFootMarkerDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}

/*
 * Converts one catalog filter object {"field": ..., "value": ...} to and from MagentoCMSFilterDTO,
 * whose property for "field" is spelled filed. Both values go through one nullable String adapter,
 * other keys are skipped, and writing emits both names in the same order.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class MagentoCMSFilterDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoCMSFilterDTO>() {
  /**
   * Index 0 fills filed and index 1 fills value, so this order and the branches in fromJson must
   * agree.
   */
  private val options: Options = Options.of("field", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filed")

  override fun toString(): String = "GeneratedJsonAdapter(MagentoCMSFilterDTO)"

  override fun fromJson(reader: JsonReader): MagentoCMSFilterDTO {
    reader.beginObject()
    var filed: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string adapter also accepts numbers, so {"field": 12} gives "12"; an object or array
        // in this position throws.
        0 -> filed = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaults are null, so an absent key and a JSON null give the same value.
    return MagentoCMSFilterDTO(filed = filed, value = value)
  }

  override fun toJson(writer: JsonWriter, value_: MagentoCMSFilterDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    nullableStringAdapter.toJson(writer, value_.filed)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

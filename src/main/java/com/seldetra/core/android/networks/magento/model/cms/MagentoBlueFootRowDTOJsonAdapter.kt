/*
 * Maps one layout row, an object whose only known key is "columns", to and from
 * MagentoBlueFootRowDTO, passing the column list to Moshi's adapter for List<MagentoColumnDTO>.
 * Anything else in the row object is skipped, so {"columns":[...],"css":"x"} keeps only its
 * columns.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MagentoBlueFootRowDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoBlueFootRowDTO>() {
  private val options: Options = Options.of("columns")

  private val nullableListOfMagentoColumnDTOAdapter: JsonAdapter<List<MagentoColumnDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagentoColumnDTO::class.java),
      emptySet(), "columns")

  override fun toString(): String = "GeneratedJsonAdapter(MagentoBlueFootRowDTO)"

  override fun fromJson(reader: JsonReader): MagentoBlueFootRowDTO {
    var columns: List<MagentoColumnDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, the only possible results are 0 and -1; a repeated "columns" key
      // replaces the list read before it.
      when (reader.selectName(options)) {
        0 -> columns = nullableListOfMagentoColumnDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The default is null, so an absent key and a JSON null give the same value.
    return MagentoBlueFootRowDTO(columns = columns)
  }

  override fun toJson(writer: JsonWriter, value_: MagentoBlueFootRowDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // An empty list is written as [], while a null list depends on the writer's serializeNulls
    // setting.
    writer.name("columns")
    nullableListOfMagentoColumnDTOAdapter.toJson(writer, value_.columns)
    writer.endObject()
  }
}

/*
 * Reads and writes RaffleActiveResponse as a JSON object with optional "data" and "versions" keys.
 * Two adapters obtained from Moshi do the nested work: one for a List of MagentoRaffleItemDTO and
 * one for Versions. This class only routes each key to its adapter and assembles the result.
 * Missing keys and JSON nulls leave a field null, and unknown keys are skipped, all without
 * throwing.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RaffleActiveResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RaffleActiveResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "versions")

  /**
   * The parameterized List type lets Moshi supply an adapter that decodes each element as
   * MagentoRaffleItemDTO rather than as a generic map.
   */
  private val nullableListOfMagentoRaffleItemDTOAdapter:
      JsonAdapter<List<MagentoRaffleItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagentoRaffleItemDTO::class.java),
      emptySet(), "data")

  private val nullableVersionsAdapter: JsonAdapter<Versions?> =
      moshi.adapter(Versions::class.java, emptySet(), "versions")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RaffleActiveResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): RaffleActiveResponse {
    var data: List<MagentoRaffleItemDTO>? = null
    var versions: Versions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfMagentoRaffleItemDTOAdapter.fromJson(reader)
        1 -> versions = nullableVersionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RaffleActiveResponse(
        data = data,
        versions = versions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RaffleActiveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written. When a field is null, whether its name stays in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("data")
    nullableListOfMagentoRaffleItemDTOAdapter.toJson(writer, value_.data)
    writer.name("versions")
    nullableVersionsAdapter.toJson(writer, value_.versions)
    writer.endObject()
  }
}

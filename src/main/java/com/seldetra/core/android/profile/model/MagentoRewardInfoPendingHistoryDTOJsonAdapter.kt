/*
 * Converts one pending history entry between JSON and MagentoRewardInfoPendingHistoryDTO. fromJson
 * reads keys in any order, ignores unknown ones and builds the DTO only after the object closes.
 * toJson writes all four names in a fixed order.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MagentoRewardInfoPendingHistoryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagentoRewardInfoPendingHistoryDTO>() {
  /**
   * Index order must match the when branches; for example "sum_delta" is index 1 and fills
   * sumDelta.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entity", "sum_delta", "message",
      "pending_at")

  /**
   * This adapter is shared by entity and sumDelta, just as the string adapter serves both message
   * and pendingAt.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "entity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(MagentoRewardInfoPendingHistoryDTO)") }

  public override fun fromJson(reader: JsonReader): MagentoRewardInfoPendingHistoryDTO {
    var entity: Int? = null
    var sumDelta: Int? = null
    var message: String? = null
    var pendingAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped, and a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> entity = nullableIntAdapter.fromJson(reader)
        1 -> sumDelta = nullableIntAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> pendingAt = nullableStringAdapter.fromJson(reader)
        else -> {  }
      }
    }
    reader.endObject()
    return MagentoRewardInfoPendingHistoryDTO(
        entity = entity,
        sumDelta = sumDelta,
        message = message,
        pendingAt = pendingAt,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MagentoRewardInfoPendingHistoryDTO?) {
    // Writing a null DTO fails at once; callers that need a JSON null must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entity")
    nullableIntAdapter.toJson(writer, value_.entity)
    writer.name("sum_delta")
    nullableIntAdapter.toJson(writer, value_.sumDelta)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("pending_at")
    nullableStringAdapter.toJson(writer, value_.pendingAt)
    writer.endObject()
  }
}

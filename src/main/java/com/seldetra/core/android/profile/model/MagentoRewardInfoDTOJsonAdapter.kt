/*
 * Converts reward account JSON to and from MagentoRewardInfoDTO. fromJson walks the object's keys
 * once and matches each against a fixed name table. It hands each matched value to a typed adapter
 * built in the constructor, then builds the DTO from whatever it collected. toJson writes the same
 * six names back in a fixed order. Each nested history entry goes through whatever adapter Moshi
 * supplies for the list's element type.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MagentoRewardInfoDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagentoRewardInfoDTO>() {
  /**
   * Positions in this table are the indices the when in fromJson switches on, so adding or
   * reordering a name means renumbering those branches; for example "pending_points" is index 2
   * and lands in pendingPoints.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward_id", "points_balance",
      "pending_points", "pending_history", "reward_spend", "reward_earn")

  /**
   * This one adapter serves all three Int fields; the last argument only names the property for
   * the lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rewardId")

  private val nullableListOfMagentoRewardInfoPendingHistoryDTOAdapter:
      JsonAdapter<List<MagentoRewardInfoPendingHistoryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MagentoRewardInfoPendingHistoryDTO::class.java), emptySet(), "pendingHistory")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rewardSpend")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(MagentoRewardInfoDTO)") }

  public override fun fromJson(reader: JsonReader): MagentoRewardInfoDTO {
    var rewardId: Int? = null
    var pointsBalance: Int? = null
    var pendingPoints: Int? = null
    var pendingHistory: List<MagentoRewardInfoPendingHistoryDTO>? = null
    var rewardSpend: String? = null
    var rewardEarn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and a key never seen leaves its field null.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key, and skipValue consumes the whole value,
          // nested objects included, so the next hasNext sees the following key.
          reader.skipValue()
        }
        0 -> rewardId = nullableIntAdapter.fromJson(reader)
        1 -> pointsBalance = nullableIntAdapter.fromJson(reader)
        2 -> pendingPoints = nullableIntAdapter.fromJson(reader)
        3 -> pendingHistory = nullableListOfMagentoRewardInfoPendingHistoryDTOAdapter.fromJson(reader)
        4 -> rewardSpend = nullableStringAdapter.fromJson(reader)
        5 -> rewardEarn = nullableStringAdapter.fromJson(reader)
        else -> {  }
      }
    }
    reader.endObject()
    return MagentoRewardInfoDTO(
        rewardId = rewardId,
        pointsBalance = pointsBalance,
        pendingPoints = pendingPoints,
        pendingHistory = pendingHistory,
        rewardSpend = rewardSpend,
        rewardEarn = rewardEarn,
    )
  }

  /**
   * Every name is written even when its value is null; whether such entries appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MagentoRewardInfoDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward_id")
    nullableIntAdapter.toJson(writer, value_.rewardId)
    writer.name("points_balance")
    nullableIntAdapter.toJson(writer, value_.pointsBalance)
    writer.name("pending_points")
    nullableIntAdapter.toJson(writer, value_.pendingPoints)
    writer.name("pending_history")
    nullableListOfMagentoRewardInfoPendingHistoryDTOAdapter.toJson(writer, value_.pendingHistory)
    writer.name("reward_spend")
    nullableStringAdapter.toJson(writer, value_.rewardSpend)
    writer.name("reward_earn")
    nullableStringAdapter.toJson(writer, value_.rewardEarn)
    writer.endObject()
  }
}

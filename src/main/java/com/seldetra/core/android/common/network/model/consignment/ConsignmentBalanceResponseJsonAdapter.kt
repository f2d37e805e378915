/*
 * Reads and writes ConsignmentBalanceResponse as a JSON object using Moshi. One nullable String
 * adapter serves the three text fields, and one nullable Int adapter serves the two numeric ones.
 * fromJson collects values by the index that selectName returns and builds the object through its
 * primary constructor. toJson emits the five keys in the order of options.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsignmentBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsignmentBalanceResponse>() {
  /**
   * The indexes 0 to 4 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "balance_available",
      "balance_pending",
      "customer_id",
      "id",
      "updated_at"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "balanceAvailable")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerId")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConsignmentBalanceResponse").append(')')
  }

  /**
   * No presence mask is kept, because the class declares no defaults. An absent key and an
   * explicit null both end up as null, and the primary constructor is used on every read.
   */
  override fun fromJson(reader: JsonReader): ConsignmentBalanceResponse {
    var balanceAvailable: String? = null
    var balancePending: String? = null
    var customerId: Int? = null
    var id: Int? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> balanceAvailable = nullableStringAdapter.fromJson(reader)
        1 -> balancePending = nullableStringAdapter.fromJson(reader)
        2 -> customerId = nullableIntAdapter.fromJson(reader)
        3 -> id = nullableIntAdapter.fromJson(reader)
        4 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsignmentBalanceResponse(
        balanceAvailable = balanceAvailable,
        balancePending = balancePending,
        customerId = customerId,
        id = id,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsignmentBalanceResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("balance_available")
    nullableStringAdapter.toJson(writer, value_.balanceAvailable)
    writer.name("balance_pending")
    nullableStringAdapter.toJson(writer, value_.balancePending)
    writer.name("customer_id")
    nullableIntAdapter.toJson(writer, value_.customerId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}

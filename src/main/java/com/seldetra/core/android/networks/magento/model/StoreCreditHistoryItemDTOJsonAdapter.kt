/*
 * Converts one store-credit history entry between a JSON object and StoreCreditHistoryItemDTO with
 * Moshi's streaming reader and writer. The key table and the four typed delegates are built once
 * per instance and shared by both directions. fromJson matches each key to its table index and
 * sends the value to the delegate for its type. toJson writes the same eight keys back in table
 * order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps StoreCreditHistoryItemDTO to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class StoreCreditHistoryItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCreditHistoryItemDTO>() {
    /**
     * The index of each key here is the number its when branch in fromJson tests for: history_id
     * is 0 and is_customer_notified is 7. Inserting or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("history_id", "balance_id", "updated_at", "action", "balance_amount", "balance_delta", "additional_info", "is_customer_notified")
    /**
     * Each value type has one delegate, reused by every property of that type; historyId,
     * balanceId and action all go through this Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "historyId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updatedAt")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "balanceAmount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCustomerNotified")

    override fun toString(): String = "GeneratedJsonAdapter(StoreCreditHistoryItemDTO)"

    override fun fromJson(reader: JsonReader): StoreCreditHistoryItemDTO {
        var historyId: Int? = null
        var balanceId: Int? = null
        var updatedAt: String? = null
        var action: Int? = null
        var balanceAmount: Double? = null
        var balanceDelta: Double? = null
        var additionalInfo: String? = null
        var isCustomerNotified: Boolean? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
        // {"history_id":5,"foo":1}, historyId becomes 5, foo is skipped and every other local
        // stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> historyId = nullableIntAdapter.fromJson(reader)
                1 -> balanceId = nullableIntAdapter.fromJson(reader)
                2 -> updatedAt = nullableStringAdapter.fromJson(reader)
                3 -> action = nullableIntAdapter.fromJson(reader)
                4 -> balanceAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> balanceDelta = nullableDoubleAdapter.fromJson(reader)
                6 -> additionalInfo = nullableStringAdapter.fromJson(reader)
                7 -> isCustomerNotified = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its whole value, nested or not, must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local at null, and that null is passed to the
        // constructor explicitly.
        return StoreCreditHistoryItemDTO(
            historyId = historyId,
            balanceId = balanceId,
            updatedAt = updatedAt,
            action = action,
            balanceAmount = balanceAmount,
            balanceDelta = balanceDelta,
            additionalInfo = additionalInfo,
            isCustomerNotified = isCustomerNotified
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreCreditHistoryItemDTO?) {
        // A null DTO is rejected rather than written as JSON null; a caller that must write nulls
        // wraps this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written on every call. Whether a null property comes out as null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("history_id")
        nullableIntAdapter.toJson(writer, value_.historyId)
        writer.name("balance_id")
        nullableIntAdapter.toJson(writer, value_.balanceId)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("action")
        nullableIntAdapter.toJson(writer, value_.action)
        writer.name("balance_amount")
        nullableDoubleAdapter.toJson(writer, value_.balanceAmount)
        writer.name("balance_delta")
        nullableDoubleAdapter.toJson(writer, value_.balanceDelta)
        writer.name("additional_info")
        nullableStringAdapter.toJson(writer, value_.additionalInfo)
        writer.name("is_customer_notified")
        nullableBooleanAdapter.toJson(writer, value_.isCustomerNotified)
        writer.endObject()
    }
}

/*
 * fromJson reads each known key into a local, with every local starting at null, and passes all
 * ten to the OrderTrackInfo constructor; toJson writes the same ten keys in a fixed order. One
 * delegate adapter per value type is shared across fields, and the Options table maps each key to
 * a when branch by its index. On read, only cancel_button_text gets a fallback value.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemModel

/**
 * Maps OrderTrackInfo to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class OrderTrackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackInfo>() {
    /**
     * A key's position in this list is its branch number in fromJson, so a new key must go at the
     * matching index in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "status", "statuslabel", "priority", "additional_data", "description", "message", "cancel_button_visible", "statuses_description_visible", "cancel_button_text")
    /**
     * The last argument is the property name Moshi uses in its error messages. This adapter is
     * reused for all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")
    /**
     * javaObjectType gives the boxed Integer, so a JSON null reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")
    /**
     * Both the list and its elements may be null.
     */
    private val nullableListOfAdditionalParentDataAdapter: JsonAdapter<List<AdditionalParentData?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalParentData::class.java), emptySet(), "additionalParentData")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelButtonVisible")

    override fun toString(): String = "GeneratedJsonAdapter(OrderTrackInfo)"

    override fun fromJson(reader: JsonReader): OrderTrackInfo {
        // Every local starts null, so a missing key passes null to the constructor rather than
        // leaving the property's own default.
        var date: String? = null
        var status: String? = null
        var statuslabel: String? = null
        var priority: Int? = null
        var additionalParentData: List<AdditionalParentData?>? = null
        var description: String? = null
        var message: String? = null
        var cancelButtonVisible: Boolean? = null
        var statusesDescriptionVisible: Boolean? = null
        var cancelButtonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key.
            when (reader.selectName(options)) {
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> statuslabel = nullableStringAdapter.fromJson(reader)
                3 -> priority = nullableIntAdapter.fromJson(reader)
                4 -> additionalParentData = nullableListOfAdditionalParentDataAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
                7 -> cancelButtonVisible = nullableBooleanAdapter.fromJson(reader)
                8 -> statusesDescriptionVisible = nullableBooleanAdapter.fromJson(reader)
                9 -> cancelButtonText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name is consumed before its value, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null cancel_button_text becomes "Request cancel".
        return OrderTrackInfo(
            date = date,
            status = status,
            statuslabel = statuslabel,
            priority = priority,
            additionalParentData = additionalParentData,
            description = description,
            message = message,
            cancelButtonVisible = cancelButtonVisible,
            statusesDescriptionVisible = statusesDescriptionVisible,
            cancelButtonText = cancelButtonText ?: "Request cancel"
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderTrackInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Under JsonWriter's default of not serializing nulls, a null property drops its key from
        // the output; with serializeNulls on, it is written as JSON null.
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("statuslabel")
        nullableStringAdapter.toJson(writer, value_.statuslabel)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        // The property additionalParentData is written under additional_data, the same key
        // fromJson reads it from.
        writer.name("additional_data")
        nullableListOfAdditionalParentDataAdapter.toJson(writer, value_.additionalParentData)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("cancel_button_visible")
        nullableBooleanAdapter.toJson(writer, value_.cancelButtonVisible)
        writer.name("statuses_description_visible")
        nullableBooleanAdapter.toJson(writer, value_.statusesDescriptionVisible)
        writer.name("cancel_button_text")
        // cancelButtonText is written as stored, so reading and then writing emits the fallback
        // text instead of leaving the key absent.
        nullableStringAdapter.toJson(writer, value_.cancelButtonText)
        writer.endObject()
    }
}

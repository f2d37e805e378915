/*
 * Converts AdditionalParentData to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and decodes values with adapters taken once
 * from the given Moshi, then builds the object once the JSON object closes. toJson writes the same
 * ten keys in the same order. The key names, the options table, the when indices and the
 * constructor argument order must therefore stay in step.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class AdditionalParentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalParentData>() {

    /**
     * The position of each name here is the index that selectName returns, so inserting or
     * reordering a name shifts every branch of the when in fromJson.
     */
    private val options: Options = Options.of(
        "type",
        "status",
        "status_detail",
        "description",
        "tracking_code",
        "carrier",
        "track_status",
        "updated_at",
        "delivery_date",
        "tracking_details"
    )

    /**
     * One String adapter, made once in the constructor, serves all nine text keys for both reading
     * and writing.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    /**
     * The list type is built with Types so that Moshi can supply an adapter for
     * List<TrackingItem>. That adapter decodes tracking_details element by element.
     */
    private val listTrackingItemTypeAdapter = moshi.adapter<List<TrackingItem?>?>(
        Types.newParameterizedType(List::class.java, TrackingItem::class.java),
        emptySet(),
        "easyPostData"
    )

    override fun fromJson(reader: JsonReader): AdditionalParentData {
        reader.beginObject()

        // Each local starts as null, so a key missing from the JSON leaves its constructor
        // argument null. A key that appears twice keeps its last value.
        var type: String? = null
        var status: String? = null
        var statusa: String? = null
        var description: String? = null
        var code: String? = null
        var carrier: String? = null
        var track: String? = null
        var date: String? = null
        var delivery: String? = null
        var tracking: List<TrackingItem?>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> statusa = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> code = stringAdapter.fromJson(reader)
                5 -> carrier = stringAdapter.fromJson(reader)
                6 -> track = stringAdapter.fromJson(reader)
                7 -> date = stringAdapter.fromJson(reader)
                8 -> delivery = stringAdapter.fromJson(reader)
                9 -> tracking = listTrackingItemTypeAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()

        // The arguments are positional and follow the class's parameter order, so statusa fills
        // statusLabel and code fills trackingNumber.
        return AdditionalParentData(
            type,
            status,
            statusa,
            description,
            code,
            carrier,
            track,
            date,
            delivery,
            tracking
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalParentData?) {
        // A null value is rejected instead of written. Callers who need a JSON null must wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_detail")
        stringAdapter.toJson(writer, value.statusLabel)
        writer.name("description")
        stringAdapter.toJson(writer, value.descriptionLabel)
        writer.name("tracking_code")
        stringAdapter.toJson(writer, value.trackingNumber)
        writer.name("carrier")
        stringAdapter.toJson(writer, value.carrier)
        writer.name("track_status")
        stringAdapter.toJson(writer, value.trackStatus)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("delivery_date")
        stringAdapter.toJson(writer, value.deliveryDate)
        writer.name("tracking_details")
        listTrackingItemTypeAdapter.toJson(writer, value.easyPostData)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 42 matches the label's length: 21 characters for the prefix and its
        // opening parenthesis, 20 for the class name, and 1 for the closing parenthesis.
        return buildString(42) { append("GeneratedJsonAdapter(AdditionalParentData)") }
    }

}

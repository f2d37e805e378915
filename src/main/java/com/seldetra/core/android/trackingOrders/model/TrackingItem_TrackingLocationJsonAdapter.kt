/*
 * Converts TrackingItem.TrackingLocation to and from a JSON object with three optional string
 * fields: city, state and country. fromJson matches each name against a prebuilt Options table,
 * reads every value through one shared String adapter, and skips names it does not know. toJson
 * always writes all three names in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingItem_TrackingLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingItem.TrackingLocation>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "city", 1
     * for "state", 2 for "country", and -1 for any other name.
     */
    private val options: Options = Options.of("city", "state", "country")

    /**
     * One adapter serves all three fields because they share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "city")

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(TrackingItem.TrackingLocation)") }

    override fun fromJson(reader: JsonReader): TrackingItem.TrackingLocation {
        reader.beginObject()
        // A field absent from the JSON stays null, so an empty object {} yields a location whose
        // three values are all null.
        var city: String? = null
        var state: String? = null
        var country: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)

                1 -> state = nullableStringAdapter.fromJson(reader)

                2 -> country = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackingItem.TrackingLocation(
            city = city,
            state = state,
            country = country
        )
    }

    /**
     * A null location is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TrackingItem.TrackingLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null, so the output always has the three
        // keys in this order.
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}

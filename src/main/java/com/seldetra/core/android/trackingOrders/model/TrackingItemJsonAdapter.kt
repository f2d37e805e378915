/*
 * Converts TrackingItem to and from a JSON object with the keys "message", "datetime" and
 * "tracking_location". Each constructor parameter is always passed explicitly, so unlike the
 * mask-based adapters this one needs no reflective constructor, and any key that is absent simply
 * yields null. The nested location object is read and written by the adapter that Moshi supplies
 * for TrackingLocation.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingItemJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "datetime", "tracking_location")

    /**
     * One nullable String adapter serves both message and datetime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableTrackingLocationAdapter: JsonAdapter<TrackingItem.TrackingLocation?> = moshi.adapter(TrackingItem.TrackingLocation::class.java,
        emptySet(), "trackingLocation")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TrackingItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingItem {
        var message: String? = null
        var datetime: String? = null
        var trackingLocation: TrackingItem.TrackingLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch indices follow the order of names in options; an unknown key has its name
            // and value skipped so parsing goes on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> datetime = nullableStringAdapter.fromJson(reader)
                2 -> trackingLocation = nullableTrackingLocationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are passed as null, which every parameter accepts.
        return TrackingItem(
            message = message,
            datetime = datetime,
            trackingLocation = trackingLocation
        )
    }

    /**
     * A null item throws instead of writing a JSON null; nullable use needs a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: TrackingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("datetime")
        nullableStringAdapter.toJson(writer, value_.datetime)

        writer.name("tracking_location")
        nullableTrackingLocationAdapter.toJson(writer, value_.trackingLocation)

        writer.endObject()
    }
}

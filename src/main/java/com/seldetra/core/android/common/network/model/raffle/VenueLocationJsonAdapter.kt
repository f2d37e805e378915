/*
 * Converts VenueLocation to and from JSON with Moshi. fromJson scans the object's keys against a
 * fixed option list and hands each value to one of two shared nullable adapters, for String or
 * Double. It builds the object only after the closing brace, and any key that never appears stays
 * null. toJson always writes all six keys in the same fixed order, one adapter call per field.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class VenueLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VenueLocation>() {
    /**
     * Option indices 0 to 5 follow this order, and the when branches in fromJson depend on it, so
     * inserting or reordering a name shifts every later index.
     */
    private val options = Options.of(
        "address",
        "latitude",
        "longitude",
        "name",
        "out_radius_message",
        "radius"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "address")
    /**
     * javaObjectType requests the boxed Double, so a JSON null can come back as null instead of
     * failing as a primitive.
     */
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * 35 is only the builder's starting capacity, and the result reads
     * GeneratedJsonAdapter(VenueLocation).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("VenueLocation")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VenueLocation {
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var outRadiusMessage: String? = null
        var radius: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and both that key and its value are
            // skipped, so extra fields are ignored. A repeated key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> latitude = nullableDoubleAdapter.fromJson(reader)
                2 -> longitude = nullableDoubleAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> outRadiusMessage = nullableStringAdapter.fromJson(reader)
                5 -> radius = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VenueLocation(
            address = address,
            latitude = latitude,
            longitude = longitude,
            name = name,
            outRadiusMessage = outRadiusMessage,
            radius = radius
        )
    }

    override fun toJson(writer: JsonWriter, value_: VenueLocation?) {
        // A null venue cannot be written directly, and callers wrap the adapter with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("out_radius_message")
        nullableStringAdapter.toJson(writer, value_.outRadiusMessage)
        writer.name("radius")
        nullableDoubleAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }
}

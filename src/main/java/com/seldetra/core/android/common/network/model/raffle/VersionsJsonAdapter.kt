/*
 * Reads and writes Versions as JSON with Moshi. fromJson matches the two keys by option index and
 * delegates both values to one nullable String adapter, leaving any missing key null. toJson
 * writes both keys in fixed order.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class VersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Versions>() {
    /**
     * Index 0 is min_android and 1 is update_message, matching the when branches below.
     */
    private val options = Options.of(
        "min_android",
        "update_message"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "minAndroid")

    /**
     * 30 is only the initial builder capacity, and the result reads
     * GeneratedJsonAdapter(Versions).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Versions")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Versions {
        var minAndroid: String? = null
        var updateMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, and a duplicate key
            // keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> minAndroid = nullableStringAdapter.fromJson(reader)
                1 -> updateMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Versions(
            minAndroid = minAndroid,
            updateMessage = updateMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: Versions?) {
        // Throws on a null value, so callers must wrap the adapter with nullSafe() to accept null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("min_android")
        nullableStringAdapter.toJson(writer, value_.minAndroid)
        writer.name("update_message")
        nullableStringAdapter.toJson(writer, value_.updateMessage)
        writer.endObject()
    }
}

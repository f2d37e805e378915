/*
 * Decodes and encodes LoqateFindResponse with Moshi, handing the Items array to a list adapter
 * that Moshi builds for a List of LoqateFindResponse.Item.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LoqateFindResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoqateFindResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("Items")

    /**
     * Built when this adapter is constructed; each list element is then read by whatever adapter
     * Moshi supplies for the Item type.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<LoqateFindResponse.Item>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LoqateFindResponse.Item::class.java), emptySet(), "items"
        )

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(LoqateFindResponse)") }
    }

    override fun fromJson(reader: JsonReader): LoqateFindResponse {
        reader.beginObject()
        var items: List<LoqateFindResponse.Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A missing or null Items leaves items null rather than empty, and if the key
                // repeats, the last value wins.
                0 -> items = (nullableListOfItemAdapter.fromJson(
                    reader
                ))
            }
        }
        reader.endObject()
        return LoqateFindResponse(items)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoqateFindResponse?
    ) {
        // Only a non-null response can be written; a nullSafe wrapper must handle nulls before
        // this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        nullableListOfItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Reads and writes LoqateFindResponse.Item with Moshi, mapping Id, Type, Text and Description onto
 * the four nullable properties. Decoding does not fail on a missing or null field; it leaves that
 * property null. Unknown names are skipped along with their values.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoqateFindResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<LoqateFindResponse.Item>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "Type", "Text", "Description")

    /**
     * One nullable-string adapter serves all four properties, since they share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(LoqateFindResponse.Item)") }
    }

    override fun fromJson(reader: JsonReader): LoqateFindResponse.Item {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var text: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null is stored as null, and a repeated name overwrites the earlier value.
                0 -> id = (nullableStringAdapter.fromJson(reader))
                1 -> type = (nullableStringAdapter.fromJson(reader))
                2 -> text = (nullableStringAdapter.fromJson(reader))
                3 -> description = (nullableStringAdapter.fromJson(reader))
            }
        }
        reader.endObject()
        return LoqateFindResponse.Item(id, type, text, description)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoqateFindResponse.Item?
    ) {
        // Null items are rejected here, so a nullSafe wrapper must handle them before this call.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written in a fixed order, and null values are passed on to the
        // nullable adapter.
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

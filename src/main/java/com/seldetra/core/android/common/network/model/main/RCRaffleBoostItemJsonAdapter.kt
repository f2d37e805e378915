/*
 * Reads and writes RCRaffleBoostItem by hand through a Moshi reader and writer. fromJson walks the
 * object's keys in whatever order they arrive and matches each against a fixed option list by
 * index. It keeps the values in locals and builds the item only after the object closes. toJson
 * writes the three keys back in one fixed order under the same JSON names.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps RCRaffleBoostItem to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCRaffleBoostItemJsonAdapter(moshi: Moshi) : JsonAdapter<RCRaffleBoostItem>() {
    /**
     * The position of each name here is the branch number in fromJson's when: 0 is type, 1 is
     * bg_color, 2 is text_color. Reordering this list without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "bg_color", "text_color")
    /**
     * One String adapter is shared by all three fields because each is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(RCRaffleBoostItem)"

    override fun fromJson(reader: JsonReader): RCRaffleBoostItem {
        var type: String? = null
        var bgColor: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched index, or -1 for a name not in options. A repeated key
            // is read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> bgColor = nullableStringAdapter.fromJson(reader)
                2 -> textColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen stay null, which is the same as the data class defaults.
        return RCRaffleBoostItem(
            type = type,
            bgColor = bgColor,
            textColor = textColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCRaffleBoostItem?) {
        // A null root value throws here. Callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bgColor)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}

/*
 * Converts a page reference of type, page_id and block_id to and from JSON. A shared String
 * adapter reads the type, and a shared boxed-Int adapter reads both ids. fromJson puts each value
 * in place by its option index, and toJson writes the three keys back in that order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps RCPage to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCPageJsonAdapter(moshi: Moshi) : JsonAdapter<RCPage>() {
    /**
     * Index 0 is read as a String, while indexes 1 and 2 are read as Ints into pageId and blockId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "page_id", "block_id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Shared by pageId and blockId. A fractional value such as 3.5, or a number past the Int
     * range, throws instead of being truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pageId")

    override fun toString(): String = "GeneratedJsonAdapter(RCPage)"

    /**
     * A missing id stays null, so callers cannot tell an absent "page_id" apart from an explicit
     * null.
     */
    override fun fromJson(reader: JsonReader): RCPage {
        var type: String? = null
        var pageId: Int? = null
        var blockId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> pageId = nullableIntAdapter.fromJson(reader)
                2 -> blockId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RCPage(
            type = type,
            pageId = pageId,
            blockId = blockId
        )
    }

    /**
     * Refuses a null object. The ids are written as JSON numbers.
     */
    override fun toJson(writer: JsonWriter, value_: RCPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("page_id")
        nullableIntAdapter.toJson(writer, value_.pageId)
        writer.name("block_id")
        nullableIntAdapter.toJson(writer, value_.blockId)
        writer.endObject()
    }
}

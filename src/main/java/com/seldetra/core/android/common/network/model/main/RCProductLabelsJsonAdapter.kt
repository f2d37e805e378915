/*
 * Converts one product label, made up of colours, title, type, icon and a sort order, to and from
 * JSON. Five of the six keys are strings, and sort_order is read as a boxed Int. fromJson fills
 * locals by option index and builds RCProductLabels at the end. toJson writes the six keys back in
 * the same order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps RCProductLabels to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCProductLabelsJsonAdapter(moshi: Moshi) : JsonAdapter<RCProductLabels>() {
    /**
     * Index 1, "sort_order", is the only Int here. The two colour keys map to bgColor and
     * textColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bg_color", "sort_order", "text_color", "title", "type", "icon")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bgColor")
    /**
     * Used only for sortOrder. A value like 1.5, or a number beyond Int range, throws during
     * parsing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sortOrder")

    override fun toString(): String = "GeneratedJsonAdapter(RCProductLabels)"

    /**
     * Every property starts as null, so a label with no "sort_order" has a null sortOrder, not
     * zero. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): RCProductLabels {
        var bgColor: String? = null
        var sortOrder: Int? = null
        var textColor: String? = null
        var title: String? = null
        var type: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bgColor = nullableStringAdapter.fromJson(reader)
                1 -> sortOrder = nullableIntAdapter.fromJson(reader)
                2 -> textColor = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RCProductLabels(
            bgColor = bgColor,
            sortOrder = sortOrder,
            textColor = textColor,
            title = title,
            type = type,
            icon = icon
        )
    }

    /**
     * Throws on a null label. A null colour or title is dropped from the output unless the writer
     * serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: RCProductLabels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bgColor)
        writer.name("sort_order")
        nullableIntAdapter.toJson(writer, value_.sortOrder)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}

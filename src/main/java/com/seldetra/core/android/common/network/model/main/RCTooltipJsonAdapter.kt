/*
 * Converts RCTooltip to and from a JSON object with the keys tag, is_enabled, text and
 * render_type. fromJson matches each key to a slot, reads its nullable value and skips unknown
 * keys. Keys that are missing stay null, because RCTooltip's constructor has no defaults. toJson
 * always writes all four names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RCTooltipJsonAdapter(moshi: Moshi) : JsonAdapter<RCTooltip>() {
    /**
     * selectName returns the position of a name in this list, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "is_enabled", "text", "render_type")

    /**
     * A single String adapter is shared by tag, text and renderType; the "tag" argument only
     * labels the field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "tag"
    )
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is read as null and not as false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isEnabled"
    )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RCTooltip").append(')')
    }

    override fun fromJson(reader: JsonReader): RCTooltip {
        var tag: String? = null
        var isEnabled: Boolean? = null
        var text: String? = null
        var renderType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tag = nullableStringAdapter.fromJson(reader)
                1 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> renderType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means the name is not in options. Both the name and its value
                    // are consumed so the loop can resume at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RCTooltip(
            tag = tag,
            isEnabled = isEnabled,
            text = text,
            renderType = renderType,
        )
    }

    override fun toJson(writer: JsonWriter, value: RCTooltip?) {
        if (value == null) {
            // A null tooltip is rejected here; it can be written only through the nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("render_type")
        nullableStringAdapter.toJson(writer, value.renderType)
        writer.endObject()
    }
}

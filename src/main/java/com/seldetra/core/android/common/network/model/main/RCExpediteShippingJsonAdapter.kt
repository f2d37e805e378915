/*
 * Reads and writes the expedited shipping object, which holds a single icon string. Unknown keys
 * are dropped on read, and the icon is written back under "icon".
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps RCExpediteShipping to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCExpediteShippingJsonAdapter(moshi: Moshi) : JsonAdapter<RCExpediteShipping>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(RCExpediteShipping)"

    /**
     * An absent or JSON-null "icon" gives icon = null, because the constructor always receives the
     * local variable rather than relying on a default.
     */
    override fun fromJson(reader: JsonReader): RCExpediteShipping {
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RCExpediteShipping(
            icon = icon
        )
    }

    /**
     * A null object throws, and a null icon is dropped unless the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: RCExpediteShipping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}

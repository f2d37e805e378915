/*
 * Converts ParseMerchandiseUrlParam to and from JSON and requires link to be a non-null string.
 * Reading can fail in two distinct ways. A null link value fails at once. A missing link key fails
 * only after the whole object has been consumed.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParseMerchandiseUrlParamJsonAdapter(moshi: Moshi) : JsonAdapter<ParseMerchandiseUrlParam>() {
    private val options = JsonReader.Options.of("link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ParseMerchandiseUrlParam)") }

    override fun fromJson(reader: JsonReader): ParseMerchandiseUrlParam {
        reader.beginObject()
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The string adapter can still return null for a JSON null, so this check turns
                // that into a thrown error naming the field and the reader's path.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // link can only be null here if the key never appeared, since a null value would already
        // have thrown.
        return ParseMerchandiseUrlParam(
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ParseMerchandiseUrlParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}

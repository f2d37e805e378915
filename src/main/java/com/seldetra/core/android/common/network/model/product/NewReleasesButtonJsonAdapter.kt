/*
 * Converts NewReleasesButton to and from a JSON object through Moshi's streaming reader and
 * writer. Reading matches each key against a fixed option list and hands every value to one shared
 * nullable string adapter. Any field whose key is absent stays null. Writing always emits all four
 * keys in a fixed order, including null values.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewReleasesButtonJsonAdapter(moshi: Moshi) : JsonAdapter<NewReleasesButton>() {
    /**
     * The index order here fixes the branch numbers used in fromJson: 0 title, 1 action, 2 url, 3
     * deep_link.
     */
    private val options = JsonReader.Options.of("title", "action", "url", "deep_link")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(NewReleasesButton)") }

    override fun fromJson(reader: JsonReader): NewReleasesButton {
        reader.beginObject()
        var title: String? = null
        var action: String? = null
        var url: String? = null
        var deepLink: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> deepLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewReleasesButton(
                title = title,
                action = action,
                url = url,
                deepLink = deepLink
        )
    }

    override fun toJson(writer: JsonWriter, value: NewReleasesButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still written by name, so the output always has all four keys.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }
}

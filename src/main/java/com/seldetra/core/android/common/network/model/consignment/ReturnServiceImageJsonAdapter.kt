/*
 * Converts ReturnServiceImage to and from a JSON object with a single url key. fromJson reads only
 * url and passes it by name to the constructor, and toJson writes exactly that one key.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps ReturnServiceImage to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class ReturnServiceImageJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnServiceImage>() {
    /**
     * selectName gives 0 for url and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ReturnServiceImage)"

    override fun fromJson(reader: JsonReader): ReturnServiceImage {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // url is always passed, so an absent key gives the constructor null.
        return ReturnServiceImage(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnServiceImage?) {
        // Writing a null image throws; an adapter wrapped with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

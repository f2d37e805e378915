/*
 * Converts a single facet entry between JSON and NextopiaFilterValueDTO, which carries only
 * "name". fromJson consumes the whole object, keeping the one known key and discarding every other
 * pair; toJson writes a one-key object.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps NextopiaFilterValueDTO to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class NextopiaFilterValueDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NextopiaFilterValueDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(NextopiaFilterValueDTO)"

    override fun fromJson(reader: JsonReader): NextopiaFilterValueDTO {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed: skipName consumes the unmatched key and skipValue the
                    // value after it, including any nested object or array, so the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextopiaFilterValueDTO(name = name)
    }

    /**
     * A null value throws instead of writing JSON null, so callers that may pass null need the
     * adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NextopiaFilterValueDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

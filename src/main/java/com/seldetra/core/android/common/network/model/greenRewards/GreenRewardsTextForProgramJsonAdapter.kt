/*
 * Converts the program text object, which holds only a title, to and from JSON. Its read loop and
 * write path follow the same pattern as the other adapters, with one option.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps GreenRewardsTextForProgram to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class GreenRewardsTextForProgramJsonAdapter(moshi: Moshi) : JsonAdapter<GreenRewardsTextForProgram>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(GreenRewardsTextForProgram)"

    /**
     * If "title" is absent or JSON null, the result's title is null. Any other key is passed over
     * by skipValue, including a nested object or array.
     */
    override fun fromJson(reader: JsonReader): GreenRewardsTextForProgram {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenRewardsTextForProgram(title = title)
    }

    /**
     * Throws on a null object, so null must be written through nullSafe. A null title appears in
     * the output only if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: GreenRewardsTextForProgram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}

/*
 * Reads and writes one review photo as ReviewsResponse.Photo: an integer id plus four optional
 * strings, a caption and three image URLs. A single String? adapter serves all four string keys,
 * because the "caption" label passed to moshi.adapter does not tie it to that key. URL values are
 * passed through as plain strings, with no parsing or checking here.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * ## Auto-generated JSON adapter for [ReviewsResponse.Photo].
 */
public class ReviewsResponse_PhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.Photo>() {
    /**
     * Keys are matched on their exact text, so a key such as "NormalUrl" counts as unknown and is
     * skipped. Positions 0 to 4 line up with the when branches below.
     */
    private val options: Options = Options.of("id", "caption", "normalUrl", "thumbnailUrl", "originalUrl")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "caption")

    override fun fromJson(reader: JsonReader): ReviewsResponse.Photo {
        var id: Int? = null
        var caption: String? = null
        var normalUrl: String? = null
        var thumbnailUrl: String? = null
        var originalUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> caption = nullableStringAdapter.fromJson(reader)
                2 -> normalUrl = nullableStringAdapter.fromJson(reader)
                3 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                4 -> originalUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are passed by position, so their order must follow the Photo constructor's
        // parameter order.
        return ReviewsResponse.Photo(
            id,
            caption,
            normalUrl,
            thumbnailUrl,
            originalUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsResponse.Photo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in. A null
        // field still gets writer.name, and the writer's serializeNulls setting decides whether
        // that key appears in the output.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)

        writer.name("normalUrl")
        nullableStringAdapter.toJson(writer, value.normalUrl)

        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)

        writer.name("originalUrl")
        nullableStringAdapter.toJson(writer, value.originalUrl)

        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReviewsResponse.Photo").append(')')
    }
}

/*
 * Converts one review error object between JSON and ReviewsResponse.Errors, which has an optional
 * "message" string and an optional "code" integer. The element adapters for both fields come from
 * the Moshi instance once, in the constructor, and every call reuses them. fromJson fills local
 * variables by key in whatever order the keys arrive, and builds the object only after the closing
 * brace.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * ## Auto-generated JSON adapter for [ReviewsResponse.Errors].
 */
public class ReviewsResponse_ErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.Errors>() {
    /**
     * Each name's position in this list is the number selectName returns, so the when branches in
     * fromJson must be renumbered if a name is added or moved.
     */
    private val options: Options = Options.of("message", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): ReviewsResponse.Errors {
        var message: String? = null
        var code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewsResponse.Errors(
            message,
            code
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsResponse.Errors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 22 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ReviewsResponse.Errors").append(')')
    }
}

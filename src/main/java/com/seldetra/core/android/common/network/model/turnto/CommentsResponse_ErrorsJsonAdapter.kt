/*
 * Converts one error entry, a message and a numeric code, between JSON and
 * CommentsResponse.Errors. It reads the known keys into locals and writes both keys back in a
 * fixed order. Errors is the element type of the error lists in both the response and each
 * comment.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsResponse_ErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsResponse.Errors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * The boxed Integer class lets a JSON null code become null, while a number that is not a
     * whole int, such as 1.5, makes reading throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(CommentsResponse.Errors)") }
    }

    override fun fromJson(reader: JsonReader): CommentsResponse.Errors {
        var message: String? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code":404,"message":"x"}, "code" maps to 1 and "message" to 0, giving Errors
            // with message "x" and code 404 whatever the key order.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CommentsResponse.Errors(
            message = message,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentsResponse.Errors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

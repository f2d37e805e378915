/*
 * Converts a single OrderReviewResponse.Errors entry to and from a JSON object with a string
 * "message" and an integer "code". Each field goes through its own nullable Moshi adapter. Unknown
 * keys are skipped and missing keys stay null.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderReviewResponse_ErrorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderReviewResponse.Errors>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The boxed Integer type lets "code": null decode to a null Int rather than throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    override fun toJson(writer: JsonWriter, errors: OrderReviewResponse.Errors?) {
        if (errors == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, errors.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, errors.code)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderReviewResponse.Errors {
        reader.beginObject()
        var message: String? = null
        var code:    Int? = null
        while (reader.hasNext()) {
            // The indices follow options: "message" is 0 and "code" is 1. For example,
            // {"code":404,"extra":true} gives Errors(null, 404), because "extra" comes back as -1
            // and is skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> message = nullableStringAdapter.fromJson(reader)
                1  -> code    = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderReviewResponse.Errors(message, code)
    }

    override fun toString() = "GeneratedJsonAdapter(OrderReviewResponse.Errors)"
}

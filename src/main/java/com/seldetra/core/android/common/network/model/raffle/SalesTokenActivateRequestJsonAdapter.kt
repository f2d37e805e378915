/*
 * Converts SalesTokenActivateRequest to and from JSON, with token as its one required field.
 * Parsing rejects both an explicit null and a missing token, and skips every other key together
 * with its value.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesTokenActivateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SalesTokenActivateRequest>() {

    /**
     * The only known name, so any other key takes the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): SalesTokenActivateRequest {
        var tokenValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for token fails here at once, rather than after the object ends.
                0 -> tokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} parses through the loop and then throws here, because token was
        // never set.
        return SalesTokenActivateRequest(
            token = tokenValue ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesTokenActivateRequest?) {
        // Null input throws; wrap with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * 47 only sets the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("SalesTokenActivateRequest").append(')') }
}

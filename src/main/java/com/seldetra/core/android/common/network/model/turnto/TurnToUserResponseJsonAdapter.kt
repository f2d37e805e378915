/*
 * Converts the user token reply between JSON and TurnToUserResponse, with one nullable String
 * adapter shared by both fields. fromJson walks the object's keys, keeps the last value seen for
 * each known key and skips the rest. toJson always writes both keys and writes null for a missing
 * value.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TurnToUserResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TurnToUserResponse>() {
    /**
     * Index 0 maps to token_type and index 1 to access_token; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token_type", "access_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tokenType")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TurnToUserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TurnToUserResponse {
        var tokenType: String? = null
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Nulls and absent keys are both accepted here, so {} produces
                // TurnToUserResponse(null, null) without throwing.
                0 -> tokenType = nullableStringAdapter.fromJson(reader)
                1 -> accessToken = nullableStringAdapter.fromJson(reader)
                else -> continue
            }
        }
        reader.endObject()
        return TurnToUserResponse(
                tokenType = tokenType,
                accessToken = accessToken
        )
    }

    override fun toJson(writer: JsonWriter, response: TurnToUserResponse?) {
        // A null response throws instead of being written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, response.tokenType)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, response.accessToken)
        writer.endObject()
    }
}

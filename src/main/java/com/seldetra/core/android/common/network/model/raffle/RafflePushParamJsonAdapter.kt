/*
 * Converts RafflePushParam to and from JSON and requires both fields to be present and non-null.
 * fromJson throws at once on an explicit null value. After the object closes, it throws for any
 * key that never appeared. toJson writes token, then uid.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RafflePushParamJsonAdapter(moshi: Moshi) : JsonAdapter<RafflePushParam>() {

    /**
     * Index 0 is token and index 1 is uid, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "uid")

    /**
     * The same non-null String adapter is used for both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): RafflePushParam {
        var tokenValue: String? = null
        var uidValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "token": null fails here with unexpectedNull instead of waiting for
                // the object to end.
                0 -> tokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> uidValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"a"} throws missingProperty for uid. Token is checked first, so when
        // both are missing the error names token.
        return RafflePushParam(
            token = tokenValue ?: throw Util.missingProperty("token", "token", reader),
            uid = uidValue ?: throw Util.missingProperty("uid", "uid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RafflePushParam?) {
        // Throws for null input; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value_.token)
        writer.name("uid"); stringAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }

    /**
     * 37 is only the builder's starting capacity, not a length limit.
     */
    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(").append("RafflePushParam").append(')') }
}

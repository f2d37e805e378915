/*
 * Converts RaffleCreateWithAttrRequest to and from a JSON object using Moshi's streaming API. The
 * reader loop uses the option index to route each key to one of five locals. Every value is read
 * through a single shared String adapter. The object is constructed only after endObject, so any
 * key that is missing or explicitly null causes an error instead of a partially filled request.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaffleCreateWithAttrRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleCreateWithAttrRequest>() {

    /**
     * These positions are the branch numbers in fromJson: 0 code, 1 instagram, 2 attribute, 3 uid,
     * 4 token. Insert any new name in both places in the same position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "instagram", "attribute", "uid", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Key order in the input does not matter, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RaffleCreateWithAttrRequest {
        var codeValue: String? = null
        var instagramValue: String? = null
        var attributeValue: String? = null
        var uidValue: String? = null
        var tokenValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws here, mid-object, rather than at the missing-property check
                // below.
                0 -> codeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> instagramValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instagram", "instagram", reader)
                2 -> attributeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attribute", "attribute", reader)
                3 -> uidValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                4 -> tokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For input lacking token, all other fields are read and then the token check throws.
        return RaffleCreateWithAttrRequest(
            code = codeValue ?: throw Util.missingProperty("code", "code", reader),
            instagram = instagramValue ?: throw Util.missingProperty("instagram", "instagram", reader),
            attribute = attributeValue ?: throw Util.missingProperty("attribute", "attribute", reader),
            uid = uidValue ?: throw Util.missingProperty("uid", "uid", reader),
            token = tokenValue ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    /**
     * Output order is fixed as code, instagram, attribute, uid, token.
     */
    override fun toJson(writer: JsonWriter, value_: RaffleCreateWithAttrRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value_.code)
        writer.name("instagram"); stringAdapter.toJson(writer, value_.instagram)
        writer.name("attribute"); stringAdapter.toJson(writer, value_.attribute)
        writer.name("uid"); stringAdapter.toJson(writer, value_.uid)
        writer.name("token"); stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the built text: 21 + 27 + 1 = 49 characters.
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(").append("RaffleCreateWithAttrRequest").append(')') }
}

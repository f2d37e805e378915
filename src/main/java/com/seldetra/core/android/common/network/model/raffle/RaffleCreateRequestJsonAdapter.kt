/*
 * Converts RaffleCreateRequest to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option list and reads every value through one
 * shared String adapter. It builds the object only after the JSON object is closed, so an absent
 * or null field raises an error instead of producing a partial request.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaffleCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleCreateRequest>() {

    /**
     * The index order here decides the when branches in fromJson (0 code, 1 instagram, 2 uid), so
     * reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "instagram", "uid")

    /**
     * All three fields are plain strings, so one adapter serves them all.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RaffleCreateRequest {
        var codeValue: String? = null
        var instagramValue: String? = null
        var uidValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For an unrecognised key, selectName returns -1 and leaves the name unread, so
            // skipName and then skipValue are both needed. If a key is repeated, its later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away, before the rest of the object is read.
                0 -> codeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> instagramValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instagram", "instagram", reader)
                2 -> uidValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing keys are detected only here; for {"code":"a","uid":"b"}, the instagram check
        // throws even though code and uid were read.
        return RaffleCreateRequest(
            code = codeValue ?: throw Util.missingProperty("code", "code", reader),
            instagram = instagramValue ?: throw Util.missingProperty("instagram", "instagram", reader),
            uid = uidValue ?: throw Util.missingProperty("uid", "uid", reader),
        )
    }

    /**
     * Writes the fields in the fixed order code, instagram, uid, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: RaffleCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value_.code)
        writer.name("instagram"); stringAdapter.toJson(writer, value_.instagram)
        writer.name("uid"); stringAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the built text: 21 + 19 + 1 = 41 characters.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("RaffleCreateRequest").append(')') }
}

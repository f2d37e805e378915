package com.seldetra.core.android.common.network.model.raffle

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi
import jd.Util

class RaffleCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleCreateRequest>() {

    /**
     * The order here sets the indices the when in fromJson branches on: 0 code, 1 instagram, 2
     * uid.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "instagram", "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RaffleCreateRequest {
        var codeValue: String? = null
        var instagramValue: String? = null
        var uidValue: String? = null

        reader.g()
        while (reader.p()) {
            when (reader.A0(options)) {
                // A key that is present with a JSON null value throws here instead of leaving the
                // field unset.
                0 -> codeValue = stringAdapter.fromJson(reader) ?: throw Util.l("code", "code", reader)
                1 -> instagramValue = stringAdapter.fromJson(reader) ?: throw Util.l("instagram", "instagram", reader)
                2 -> uidValue = stringAdapter.fromJson(reader) ?: throw Util.l("uid", "uid", reader)
                -1 -> {
                    reader.C0()
                    reader.D0()
                }
            }
        }

        reader.k()
        // A key that never appeared leaves its value null, and that throws here, so all three keys
        // are required.
        return RaffleCreateRequest(
            code = codeValue ?: throw Util.f("code", "code", reader),
            instagram = instagramValue ?: throw Util.f("instagram", "instagram", reader),
            uid = uidValue ?: throw Util.f("uid", "uid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RaffleCreateRequest?) {
        if (value_ == null) {
            // A null request cannot be written; callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.E("code"); stringAdapter.toJson(writer, value_.code)
        writer.E("instagram"); stringAdapter.toJson(writer, value_.instagram)
        writer.E("uid"); stringAdapter.toJson(writer, value_.uid)
        writer.l()
    }

    /**
     * The capacity of 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("RaffleCreateRequest").append(')') }
}

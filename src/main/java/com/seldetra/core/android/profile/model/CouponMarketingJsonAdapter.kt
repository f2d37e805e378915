package com.seldetra.core.android.profile.model

import S.StringHelper

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi

class CouponMarketingJsonAdapter(moshi: Moshi) : JsonAdapter<CouponMarketing>() {


    /**
     * The order here sets the indexes 0, 1 and 2 matched in fromJson; reordering it without the
     * branches swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link","image_url","text_body")


    /**
     * All three fields share this one String? adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "deepLink"
        )


    override fun toString(): String = StringHelper.build(37, "GeneratedJsonAdapter(CouponMarketing)")


    override fun fromJson(reader: JsonReader): CouponMarketing {
        reader.g()
        // Any key absent from the input leaves its field null; no key is required.
        var deepLink: String? = null
        var imageUrl: String? = null
        var textBody: String? = null
        while (reader.p()) {
            when (reader.A0(options)) {
                0 -> deepLink = nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> textBody = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.C0()
                    reader.D0()
                }
            }
        }
        reader.k()
        return CouponMarketing(
            deepLink = deepLink,
            imageUrl = imageUrl,
            textBody = textBody
        )
    }


    /**
     * A null value throws rather than writing JSON null; every key is written, even when its field
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: CouponMarketing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.E("deep_link")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.E("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.E("text_body")
        nullableStringAdapter.toJson(writer, value_.textBody)
        writer.l()
    }
}

/*
 * Converts CouponMarketing to and from JSON with Moshi. It reads and writes the deep_link,
 * image_url and text_body keys through one shared nullable String adapter.
 */
package com.seldetra.core.android.profile.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponMarketingJsonAdapter(moshi: Moshi) : JsonAdapter<CouponMarketing>() {


    /**
     * Order matters: selectName returns a matched key's index in this list, and fromJson maps
     * indexes 0, 1 and 2 to the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link","image_url","text_body")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "deepLink"
        )


    /**
     * The capacity of 37 equals the length of the appended text.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CouponMarketing)") }


    override fun fromJson(reader: JsonReader): CouponMarketing {
        reader.beginObject()
        // Keys absent from the input leave their field null rather than failing.
        var deepLink: String? = null
        var imageUrl: String? = null
        var textBody: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deepLink = nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> textBody = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CouponMarketing(
            deepLink = deepLink,
            imageUrl = imageUrl,
            textBody = textBody
        )
    }


    override fun toJson(writer: JsonWriter, value_: CouponMarketing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in a fixed order, and each value goes to the nullable adapter
        // even when it is null.
        writer.beginObject()
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("text_body")
        nullableStringAdapter.toJson(writer, value_.textBody)
        writer.endObject()
    }
}

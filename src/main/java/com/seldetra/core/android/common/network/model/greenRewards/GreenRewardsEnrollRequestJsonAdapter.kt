/*
 * Moshi adapter that reads and writes GreenRewardsEnrollRequest as a JSON object holding one
 * required string under enroll_date. fromJson matches each key against a one-entry options table,
 * keeps the value for enroll_date and skips every other key along with its value, then builds the
 * request; toJson writes that single key back.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GreenRewardsEnrollRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsEnrollRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enroll_date")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"enrollDate")

    override fun fromJson(reader: JsonReader): GreenRewardsEnrollRequest {
        reader.beginObject()
        var enrollDate: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for enroll_date and -1 for any other key. An explicit JSON null
            // throws at once, while a missing key is only caught after the loop, when the
            // constructor argument is checked.
            when (reader.selectName(options)) {
                0 -> enrollDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enrollDate","enroll_date",reader,)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenRewardsEnrollRequest(
            enrollDate ?: throw Util.missingProperty("enrollDate","enroll_date",reader,)
        )
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsEnrollRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enroll_date")
        stringAdapter.toJson(writer,value.enrollDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GreenRewardsEnrollRequest").append(')')
    }
}

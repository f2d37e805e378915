/*
 * Moshi adapter that converts GreenRewardsSetStepItem to and from a JSON object with required date
 * and steps keys. fromJson collects both values in nullable locals while skipping unknown keys,
 * then throws if either is absent; an explicit null throws inside the loop. toJson writes both
 * keys.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GreenRewardsSetStepItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsSetStepItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date","steps")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"date")
    /**
     * Built for the primitive int type, so a non-integer number such as 1.5 makes reading fail
     * rather than being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "steps"
    )

    override fun fromJson(reader: JsonReader): GreenRewardsSetStepItem {
        reader.beginObject()
        var date: String? = null
        var steps: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date","date",reader,)
                1 -> steps = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("steps","steps",reader,)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both locals are checked here because the loop never reports a missing key; an object
        // holding only date throws missingProperty for steps.
        return GreenRewardsSetStepItem(
            date ?: throw Util.missingProperty("date","date",reader,),
            steps ?: throw Util.missingProperty("steps","steps",reader,)
        )
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsSetStepItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer,value.date)
        writer.name("steps")
        intAdapter.toJson(writer,value.steps)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GreenRewardsSetStepItem").append(')')
    }
}

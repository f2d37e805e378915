/*
 * Converts RCRewardsPrograms to and from a JSON object with the single key "green_rewards",
 * passing the nested value to the adapter Moshi provides for RCGreenRewards. Reading uses one mask
 * bit to track whether the key appeared. It then builds the object through the plain constructor
 * or through a reflected defaults constructor cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCRewardsProgramsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardsPrograms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("green_rewards")

    /**
     * The name argument is the Kotlin property name, not the JSON key.
     */
    private val nullableRCGreenRewardsAdapter: JsonAdapter<RCGreenRewards?> = moshi.adapter(
        RCGreenRewards::class.java,
        emptySet(), "greenRewards"
    )

    @Volatile
    private var constructorRef: Constructor<RCRewardsPrograms>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RCRewardsPrograms").append(')') 
    }
    override fun fromJson(reader: JsonReader): RCRewardsPrograms {
        var greenRewards: RCGreenRewards? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty object, or one with only unknown keys, never clears bit 0, so mask0 stays
            // -1 and the defaults path runs.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    greenRewards = nullableRCGreenRewardsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Property bit cleared: the field came from JSON, no default needed
        if (mask0 == -2) {
            return RCRewardsPrograms(
                greenRewards = greenRewards
            )
        } else {
            val localConstructor: Constructor<RCRewardsPrograms> = this.constructorRef ?:
            RCRewardsPrograms::class.java.getDeclaredConstructor(
                RCGreenRewards::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask passes through unchanged, and only its bit 0 affects greenRewards; the last
            // argument fills the marker parameter with null.
            return localConstructor.newInstance(greenRewards, mask0, null)
        }
    }

    /**
     * Always writes the "green_rewards" name, so a missing program is written as a null value.
     */
    override fun toJson(writer: JsonWriter, value_: RCRewardsPrograms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("green_rewards")
        nullableRCGreenRewardsAdapter.toJson(writer, value_.greenRewards)
        writer.endObject()
    }
}

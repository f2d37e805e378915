/*
 * Converts RCRewardPoints to and from a JSON object whose only key, "info", is handed to the
 * adapter Moshi supplies for RCRewardPointsInfo. Reading skips every other key and uses one mask
 * bit to track whether "info" was present. That bit decides between the plain constructor and a
 * cached reflected defaults constructor.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCRewardPointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardPoints>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info")

    private val nullableRCRewardPointsInfoAdapter: JsonAdapter<RCRewardPointsInfo?> = moshi.adapter(
        RCRewardPointsInfo::class.java,
        emptySet(), "info"
    )

    @Volatile
    private var constructorRef: Constructor<RCRewardPoints>? = null

    /**
     * Capacity 36 matches the 21 + 14 + 1 characters appended.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RCRewardPoints").append(')') 
    }
    override fun fromJson(reader: JsonReader): RCRewardPoints {
        var info: RCRewardPointsInfo? = null
        // Starts at -1; reading "info" clears bit 0, giving -2, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    info = nullableRCRewardPointsInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Property bit cleared: the field came from JSON, no default needed
        if (mask0 == -2) {
            return RCRewardPoints(
                info = info
            )
        } else {
            // Reached only when "info" was absent: mask0 stays -1 with bit 0 set, so the
            // constructor applies the declared default for info; the final null fills the marker
            // slot.
            val localConstructor: Constructor<RCRewardPoints> = this.constructorRef ?:
            RCRewardPoints::class.java.getDeclaredConstructor(
                RCRewardPointsInfo::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(info, mask0, null)
        }
    }

    /**
     * Writes "info" even when it is null; a null value_ throws.
     */
    override fun toJson(writer: JsonWriter, value_: RCRewardPoints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        nullableRCRewardPointsInfoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}

/*
 * Converts RCStepRewardsPermissionsRequestCommon to and from JSON, using one nullable String
 * adapter for both fields. fromJson records in a bit mask which of the two keys arrived, then
 * picks either the primary constructor or the cached synthetic defaults constructor. toJson writes
 * button_title and then source_title.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCStepRewardsPermissionsRequestCommonJsonAdapter(moshi: Moshi) :
        JsonAdapter<RCStepRewardsPermissionsRequestCommon>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "button_title",
            "source_title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "btnTitle")

    /**
     * Set on the first fromJson call that misses a key and reused after that; it is volatile so
     * the stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RCStepRewardsPermissionsRequestCommon>? = null

    override fun toJson(
            writer: JsonWriter,
            value_: RCStepRewardsPermissionsRequestCommon?
    ) {
        // A null top-level value is rejected here, so callers that want null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("button_title")
        nullableStringAdapter.toJson(writer, value_.btnTitle)

        writer.name("source_title")
        nullableStringAdapter.toJson(writer, value_.sourceTitle)

        writer.endObject()
    }

    /**
     * The capacity of 59 equals the exact length of the returned text.
     */
    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(RCStepRewardsPermissionsRequestCommon)") }

    override fun fromJson(reader: JsonReader): RCStepRewardsPermissionsRequestCommon {
        var btnTitle: String? = null
        var sourceTitle: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    btnTitle = nullableStringAdapter.fromJson(reader)
                    // A duplicate key overwrites the earlier value, and clearing the same bit
                    // again changes nothing.
                    mask = mask and 1.inv()
                }

                1 -> {
                    sourceTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4. If only button_title came, the mask is -2, so bit 2
        // stays set and sourceTitle takes its default.
        if (mask == -4) {
            return RCStepRewardsPermissionsRequestCommon(
                    btnTitle = btnTitle,
                    sourceTitle = sourceTitle
            )
        } else {
            // Missing properties fall back to the synthetic defaults constructor
            val localConstructor: Constructor<RCStepRewardsPermissionsRequestCommon> =
                constructorRef
                    ?: RCStepRewardsPermissionsRequestCommon::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments follow the synthetic signature: the two fields, then the int mask,
            // then the marker slot, which is left null.
            val binding = arrayOfNulls<Any>(4)
            binding[0] = btnTitle
            binding[1] = sourceTitle
            binding[2] = mask
            binding[3] = null
            return localConstructor.newInstance(*binding)
        }
    }
}

/*
 * Converts RCStepRewardsPermissionsRequestAndroid to and from JSON with Moshi's streaming reader
 * and writer. fromJson collects each known key into a local and clears that key's bit in a mask.
 * If all three keys arrived, it calls the primary constructor; otherwise it passes the mask to
 * Kotlin's synthetic defaults constructor, which is looked up by reflection once and then cached
 * in constructorRef. toJson always writes all three names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCStepRewardsPermissionsRequestAndroidJsonAdapter(moshi: Moshi) :
        JsonAdapter<RCStepRewardsPermissionsRequestAndroid>() {

    /**
     * The index order here must match the when branches in fromJson: selectName returns 0, 1 or 2
     * for these names and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "description",
            "agreement_text"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<RCStepRewardsPermissionsRequestAndroid>? = null

    override fun toJson(
            writer: JsonWriter,
            value_: RCStepRewardsPermissionsRequestAndroid?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("agreement_text")
        nullableStringAdapter.toJson(writer, value_.agreementText)

        writer.endObject()
    }

    override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(RCStepRewardsPermissionsRequestAndroid)") }

    override fun fromJson(reader: JsonReader): RCStepRewardsPermissionsRequestAndroid {
        var title: String? = null
        var description: String? = null
        var agreementText: String? = null
        // Every bit starts set, and each key that is read clears its bit. A bit still set later
        // tells the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    agreementText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // An unknown key is dropped together with its whole value, so the loop can
                    // move on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, which means every key was seen. If only title and
        // description came, the mask is -4, so agreementText keeps its default.
        if (mask == -8) {
            return RCStepRewardsPermissionsRequestAndroid(
                    title = title,
                    description = description,
                    agreementText = agreementText
            )
        } else {
            // Missing properties fall back to the synthetic defaults constructor
            val localConstructor: Constructor<RCStepRewardsPermissionsRequestAndroid> =
                constructorRef
                    ?: RCStepRewardsPermissionsRequestAndroid::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            val binding = arrayOfNulls<Any>(5)
            binding[0] = title
            binding[1] = description
            binding[2] = agreementText
            binding[3] = mask
            // The trailing marker argument only selects the synthetic signature, so null is passed
            // for it.
            binding[4] = null
            return localConstructor.newInstance(*binding)
        }
    }
}

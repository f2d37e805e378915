/*
 * Converts the top-level RCStepRewardsPermissionsRequest to and from JSON by handing each nested
 * object to the Moshi adapter for the Android or common section type. fromJson reads keys in any
 * order and records the ones it sees in a bit mask. It builds the object directly when all three
 * keys are present and through the reflective defaults constructor otherwise. The same Android
 * adapter serves both android and android_fit, since they share a type.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCStepRewardsPermissionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RCStepRewardsPermissionsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "android",
            "android_fit",
            "common"
    )

    /**
     * Shared by the android and android_fit fields because both hold the same type; each nested
     * object is parsed by that type's own adapter.
     */
    private val nullableRCStepRewardsPermissionsRequestAndroidAdapter:
            JsonAdapter<RCStepRewardsPermissionsRequestAndroid?> =
            moshi.adapter(RCStepRewardsPermissionsRequestAndroid::class.java, emptySet(), "android")

    private val nullableRCStepRewardsPermissionsRequestCommonAdapter:
            JsonAdapter<RCStepRewardsPermissionsRequestCommon?> =
            moshi.adapter(RCStepRewardsPermissionsRequestCommon::class.java, emptySet(), "common")

    @Volatile
    private var constructorRef: Constructor<RCStepRewardsPermissionsRequest>? = null

    override fun toJson(
            writer: JsonWriter,
            value_: RCStepRewardsPermissionsRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Names are always written in the order android, android_fit, common, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("android")
        nullableRCStepRewardsPermissionsRequestAndroidAdapter.toJson(writer, value_.android)

        writer.name("android_fit")
        nullableRCStepRewardsPermissionsRequestAndroidAdapter.toJson(writer, value_.androidFit)

        writer.name("common")
        nullableRCStepRewardsPermissionsRequestCommonAdapter.toJson(writer, value_.common)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(RCStepRewardsPermissionsRequest)") }

    override fun fromJson(reader: JsonReader): RCStepRewardsPermissionsRequest {
        var android: RCStepRewardsPermissionsRequestAndroid? = null
        var androidFit: RCStepRewardsPermissionsRequestAndroid? = null
        var common: RCStepRewardsPermissionsRequestCommon? = null
        // Every bit starts set; bits 1, 2 and 4 are cleared as android, android_fit and common are
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = nullableRCStepRewardsPermissionsRequestAndroidAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    androidFit = nullableRCStepRewardsPermissionsRequestAndroidAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    common = nullableRCStepRewardsPermissionsRequestCommonAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    // Skipping the value also consumes a whole nested object or array, which keeps
                    // the reader aligned for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were present. For a body with only common, -1 with bit 4 cleared
        // is -5, so bits 1 and 2 stay set and android and androidFit take their defaults through
        // the synthetic constructor.
        if (mask == -8) {
            return RCStepRewardsPermissionsRequest(
                    android = android,
                    androidFit = androidFit,
                    common = common
            )
        } else {
            // Missing properties fall back to the synthetic defaults constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // javaPrimitiveType is nullable in Kotlin's type system, hence the !!. The
                // synthetic constructor's mask parameter is a primitive int, not Integer.
                val l: Class<*> = Int::class.javaPrimitiveType!!
                localConstructor = RCStepRewardsPermissionsRequest::class.java.getDeclaredConstructor(
                        RCStepRewardsPermissionsRequestAndroid::class.java,
                        RCStepRewardsPermissionsRequestAndroid::class.java,
                        RCStepRewardsPermissionsRequestCommon::class.java,
                        l,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached so that later incomplete inputs skip the reflective lookup.
                constructorRef = localConstructor
            }
            val binding = arrayOfNulls<Any>(5)
            binding[0] = android
            binding[1] = androidFit
            binding[2] = common
            binding[3] = mask
            binding[4] = null
            return localConstructor.newInstance(*binding)
        }
    }
}

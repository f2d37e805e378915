/*
 * Converts RCGreenRewardsOnBoarding to and from a JSON object with Moshi. It maps the keys
 * "permission_request" and "onboarding_blocks" to the two properties and passes each value to an
 * adapter taken from the Moshi instance at construction. fromJson records in a bitmask which keys
 * appeared, and the mask decides between the plain constructor and a reflected constructor that
 * fills in defaults. toJson writes both keys on every call.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCGreenRewardsOnBoardingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCGreenRewardsOnBoarding>() {


    /**
     * The order of the keys fixes the indices that selectName returns: 0 for "permission_request"
     * and 1 for "onboarding_blocks".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("permission_request", "onboarding_blocks")

    private val nullableRCStepRewardsPermissionsRequestAdapter:
            JsonAdapter<RCStepRewardsPermissionsRequest?> =
        moshi.adapter<RCStepRewardsPermissionsRequest?>(RCStepRewardsPermissionsRequest::class.java,
            emptySet(), "permissionRequest")

    private val nullableListOfRCGreenRewardsOnboardingBlockAdapter:
            JsonAdapter<List<RCGreenRewardsOnboardingBlock>?> =
        moshi.adapter<List<RCGreenRewardsOnboardingBlock>?>(Types.newParameterizedType(List::class.java,
            RCGreenRewardsOnboardingBlock::class.java), emptySet(), "onboardingBlocks")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; threads racing
     * on the first lookup each store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<RCGreenRewardsOnBoarding>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("RCGreenRewardsOnBoarding").append(')') }

    override fun fromJson(reader: JsonReader): RCGreenRewardsOnBoarding {
        var permissionRequest: RCStepRewardsPermissionsRequest? = null
        var onboardingBlocks: List<RCGreenRewardsOnboardingBlock>? = null
        // All bits start set, and each key that is read clears its own bit, so any bit still set
        // at the end marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped together with its value; a repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    permissionRequest = nullableRCStepRewardsPermissionsRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    onboardingBlocks = nullableListOfRCGreenRewardsOnboardingBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // When both keys are seen, bits 0 and 1 are cleared: -1 and ~1 and ~2 gives -4.
        if (mask0 == -4) {


            return RCGreenRewardsOnBoarding(
                permissionRequest = permissionRequest,
                onboardingBlocks = onboardingBlocks,
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<RCGreenRewardsOnBoarding> = this.constructorRef ?:
            RCGreenRewardsOnBoarding::class.java.getDeclaredConstructor(
                RCStepRewardsPermissionsRequest::class.java,
                List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example, JSON with only "permission_request" leaves the mask at -2; the set bit
            // 1 makes the constructor use the declared default for onboardingBlocks, and the
            // trailing null fills the marker parameter.
            val localInstance = localConstructor.newInstance(
                permissionRequest,
                onboardingBlocks,
                mask0,
                null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCGreenRewardsOnBoarding?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission_request")
            nullableRCStepRewardsPermissionsRequestAdapter.toJson(writer, value_.permissionRequest)
        writer.name("onboarding_blocks")
            nullableListOfRCGreenRewardsOnboardingBlockAdapter.toJson(writer,
                value_.onboardingBlocks)
        writer.endObject()
    }

}

/*
 * Maps RCGreenRewards to and from a JSON object with six keys, giving each value to a Moshi
 * adapter for its type; both Boolean fields share one adapter. fromJson reads keys in any order
 * into locals and clears one mask bit per key it meets. At the end it uses the primary constructor
 * when all six keys were present, or the reflective defaults constructor otherwise, which is
 * looked up on first need and cached in constructorRef. toJson writes the six keys in a fixed
 * order.
 */
package com.seldetra.core.android.common.network.model.main

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsTextForProgram
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCGreenRewardsJsonAdapter(moshi: Moshi) : JsonAdapter<RCGreenRewards>() {
    /**
     * Option indexes 0 to 5 follow this order, and each index pairs with the mask bit of the same
     * position in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "texts",
        "onboarding",
        "challenges",
        "is_challenges_enabled",
        "is_enabled"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableGreenRewardsTextForProgramAdapter: JsonAdapter<GreenRewardsTextForProgram?> =
        moshi.adapter(
            GreenRewardsTextForProgram::class.java, emptySet(),
            "texts"
        )
    private val nullableRCGreenRewardsOnBoardingAdapter: JsonAdapter<RCGreenRewardsOnBoarding?> =
        moshi.adapter(
            RCGreenRewardsOnBoarding::class.java, emptySet(),
            "onboarding"
        )
    private val nullableListOfGreenRewardsChallengeResponseAdapter:
            JsonAdapter<List<GreenRewardsChallengeResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GreenRewardsChallengeResponse::class.java
            ),
            emptySet(),
            "challenges"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "isChallengesEnabled"
        )

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads may both
     * look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<RCGreenRewards>? = null

    override fun fromJson(reader: JsonReader): RCGreenRewards {
        reader.beginObject()
        var title: String? = null
        var texts: GreenRewardsTextForProgram? = null
        var onboarding: RCGreenRewardsOnBoarding? = null
        var challenges: List<GreenRewardsChallengeResponse>? = null
        var isChallengesEnabled: Boolean? = null
        var isEnabled: Boolean? = null
        // Starts with all bits set. Bits 0 to 5 stand for title, texts, onboarding, challenges,
        // is_challenges_enabled and is_enabled, and a bit is cleared once its key is read, even
        // when the value is null. A repeated key overwrites its local and leaves the bit cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped instead
                    // of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    texts = nullableGreenRewardsTextForProgramAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    onboarding = nullableRCGreenRewardsOnBoardingAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    challenges = nullableListOfGreenRewardsChallengeResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    isChallengesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was seen. Example:
        // JSON without texts leaves bit 1 set, the mask is 0xffffffc2, and the else branch runs.
        return if (mask == 0xffffffc0.toInt()) {
            RCGreenRewards(
                title,
                texts,
                onboarding,
                challenges,
                isChallengesEnabled,
                isEnabled
            )
        } else {
            val localConstructor: Constructor<RCGreenRewards> =
                constructorRef ?: RCGreenRewards::class.java.getDeclaredConstructor(
                    String::class.java,
                    GreenRewardsTextForProgram::class.java,
                    RCGreenRewardsOnBoarding::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The defaults constructor takes the mask as a trailing int and a null marker. Each
            // parameter whose bit is still set gets its declared default, which is null for all
            // six here.
            localConstructor.newInstance(
                title,
                texts,
                onboarding,
                challenges,
                isChallengesEnabled,
                isEnabled,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, greenRewards: RCGreenRewards?) {
        // A null object throws here; null handling is left to a nullSafe wrapper around the
        // adapter.
        if (greenRewards == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value. When the writer's serializeNulls is off, Moshi
        // drops the names whose value is null.
        writer.name("title")
        nullableStringAdapter.toJson(writer, greenRewards.title)
        writer.name("texts")
        nullableGreenRewardsTextForProgramAdapter.toJson(writer, greenRewards.texts)
        writer.name("onboarding")
        nullableRCGreenRewardsOnBoardingAdapter.toJson(writer, greenRewards.onboarding)
        writer.name("challenges")
        nullableListOfGreenRewardsChallengeResponseAdapter.toJson(
            writer,
            greenRewards.challenges
        )
        writer.name("is_challenges_enabled")
        nullableBooleanAdapter.toJson(writer, greenRewards.isChallengesEnabled)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, greenRewards.isEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RCGreenRewards" + ")"
}

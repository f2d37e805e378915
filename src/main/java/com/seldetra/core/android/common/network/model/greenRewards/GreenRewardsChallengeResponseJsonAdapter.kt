/*
 * Converts GreenRewardsChallengeResponse to and from a JSON object with eleven keys, handing each
 * value to a Moshi adapter chosen by type. One String adapter serves six fields, one Int adapter
 * serves three, and separate adapters handle the Boolean and the nested texts. fromJson accepts
 * keys in any order, skips unknown ones, and clears one mask bit for each key it sees. The mask
 * then selects either the plain constructor or a cached reflective one that applies defaults for
 * keys that never appeared. toJson writes every key in a fixed order, including null values.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GreenRewardsChallengeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GreenRewardsChallengeResponse>() {
    /**
     * Resolved on the first read that needs defaults and reused afterwards. Volatile so the cached
     * value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsChallengeResponse>? = null

    /**
     * The order here sets the indices 0 to 10 matched in fromJson and the bit each branch clears.
     * Reordering names means changing both.
     */
    private val options: Options = Options.of(
        "title",
        "description",
        "code",
        "type",
        "target",
        "duration",
        "block_id",
        "reward_amount",
        "active",
        "start_date",
        "texts"
    )
    /**
     * Shared by title, description, code, type, blockId and startDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Boxed Integer type so that JSON null can be read; shared by target, duration and
     * rewardAmount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "target"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "active"
    )
    private val nullableGreenRewardsTextForChallengeAdapter: JsonAdapter<GreenRewardsTextForChallenge?> =
        moshi.adapter(GreenRewardsTextForChallenge::class.java, emptySet(), "texts")

    override fun fromJson(reader: JsonReader): GreenRewardsChallengeResponse {
        reader.beginObject()
        // Bits still set mark parameters left to their default values
        var mask0 = -1
        var title: String? = null
        var description: String? = null
        var code: String? = null
        var type: String? = null
        var target: Int? = null
        var duration: Int? = null
        var blockId: String? = null
        var rewardAmount: Int? = null
        var active: Boolean? = null
        var startDate: String? = null
        var texts: GreenRewardsTextForChallenge? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName() // Unknown name, skip it.
                    reader.skipValue() // Skip whatever value comes.
                }

                // Each branch stores the decoded value, which may be null, and clears the bit for
                // its index, from 0x1 for title up to 0x400 for texts.
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    target = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rewardAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    texts = nullableGreenRewardsTextForChallengeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // -2048 equals 0x7FF.inv(), meaning all eleven low bits are cleared because every key was
        // present, so no defaults are needed. If, say, only "title" and "code" arrive, the mask is
        // -1 and ~0x1 and ~0x4 = -6, and the reflective path runs instead.
        if (mask0 == -2048) {
            return GreenRewardsChallengeResponse(
                title = title,
                description = description,
                code = code,
                type = type,
                target = target,
                duration = duration,
                blockId = blockId,
                rewardAmount = rewardAmount,
                active = active,
                startDate = startDate,
                texts = texts
            )
        }
        // The parameter types mirror the eleven properties in declaration order, with boxed Int
        // and Boolean, followed by the primitive int mask and the marker type. Any change to the
        // data class must be mirrored here.
        val localConstructor: Constructor<GreenRewardsChallengeResponse> = this.constructorRef
            ?: GreenRewardsChallengeResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                GreenRewardsTextForChallenge::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The argument order must match the lookup above. Arguments whose mask bit is still set
        // are replaced by their defaults, and the final null fills the marker slot.
        return localConstructor.newInstance(
            title,
            description,
            code,
            type,
            target,
            duration,
            blockId,
            rewardAmount,
            active,
            startDate,
            texts,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsChallengeResponse?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eleven keys are written in option order, whatever their values. Whether null pairs
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("target")
        nullableIntAdapter.toJson(writer, value.target)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("block_id")
        nullableStringAdapter.toJson(writer, value.blockId)
        writer.name("reward_amount")
        nullableIntAdapter.toJson(writer, value.rewardAmount)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("texts")
        nullableGreenRewardsTextForChallengeAdapter.toJson(writer, value.texts)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GreenRewardsChallengeResponse").append(')')
    }
}

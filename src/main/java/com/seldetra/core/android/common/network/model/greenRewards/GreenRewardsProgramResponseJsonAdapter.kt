/*
 * Moshi adapter that converts GreenRewardsProgramResponse to and from a JSON object with five
 * optional keys. fromJson reads each known key through a string, list or texts adapter, records
 * which keys were seen in a bit mask, and skips unknown keys. When all five were seen it calls the
 * primary constructor. Otherwise it looks up the Kotlin default-argument constructor by reflection
 * once, caches it, and passes the mask so omitted fields get their declared defaults. toJson names
 * all five keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GreenRewardsProgramResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsProgramResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "code",
        "challenge",
        "texts"
    )
    /**
     * A single nullable string adapter serves title, description and code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(),"title")
    private val nullableListOfGreenRewardsChallengeResponseAdapter: JsonAdapter<List<GreenRewardsChallengeResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GreenRewardsChallengeResponse::class.java
        ),
        emptySet(),
        "challenge"
    )
    private val nullableGreenRewardsTextForProgramAdapter: JsonAdapter<GreenRewardsTextForProgram?> = moshi.adapter(GreenRewardsTextForProgram::class.java,emptySet(),"texts")

    @Volatile private var constructorRef: Constructor<GreenRewardsProgramResponse>? = null

    override fun fromJson(reader: JsonReader): GreenRewardsProgramResponse {
        var title: String? = null
        var description: String? = null
        var code: String? = null
        var challenge: List<GreenRewardsChallengeResponse>? = null
        var texts: GreenRewardsTextForProgram? = null
        // Starts with every bit set; each key read clears one of bits 0 to 4, in options order.
        // With all five keys the mask is -1 with its low five bits cleared, which is -32. With
        // only title it is -2, leaving bits 1 to 4 set to mark description, code, challenge and
        // texts as defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    challenge = nullableListOfGreenRewardsChallengeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    texts = nullableGreenRewardsTextForProgramAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present; otherwise the default-argument constructor fills in the missing ones.
        if (mask0 == -32) {
            return GreenRewardsProgramResponse(
                title = title,
                description = description,
                code = code,
                challenge = challenge,
                texts = texts,
            )
        }
        // The signature mirrors the synthetic constructor: the five properties, then the Int mask,
        // then the marker type; the trailing null passed below fills the marker slot.
        val localConstructor = this.constructorRef ?:
        GreenRewardsProgramResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            GreenRewardsTextForProgram::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            title,
            description,
            code,
            challenge,
            texts,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsProgramResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is named even when its value is null; whether null entries appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer,value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer,value.description)
        writer.name("code")
        nullableStringAdapter.toJson(writer,value.code)
        writer.name("challenge")
        nullableListOfGreenRewardsChallengeResponseAdapter.toJson(writer,value.challenge)
        writer.name("texts")
        nullableGreenRewardsTextForProgramAdapter.toJson(writer,value.texts)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GreenRewardsProgramResponse").append(')')
    }
}

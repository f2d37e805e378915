/*
 * Reads and writes a challenge's eight texts as a flat JSON object of strings. fromJson gathers
 * each known key into a local variable and builds GreenRewardsTextForChallenge only once the
 * object closes. toJson writes the same eight keys in a fixed order. One nullable String adapter
 * handles every property.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps GreenRewardsTextForChallenge to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class GreenRewardsTextForChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<GreenRewardsTextForChallenge>() {
    /**
     * An index in this list equals its branch number in fromJson. For example, "message100" is 6
     * and fills message100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "goal", "reward", "success", "message0", "message50", "message100", "message150")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(GreenRewardsTextForChallenge)"

    /**
     * A key missing from the JSON reaches the constructor as an explicit null, not as the class's
     * default value. When a key is duplicated, its last value wins.
     */
    override fun fromJson(reader: JsonReader): GreenRewardsTextForChallenge {
        var title: String? = null
        var goal: String? = null
        var reward: String? = null
        var success: String? = null
        var message0: String? = null
        var message50: String? = null
        var message100: String? = null
        var message150: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is not consumed, so the -1 branch skips the name and
            // then its whole value.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> goal = nullableStringAdapter.fromJson(reader)
                2 -> reward = nullableStringAdapter.fromJson(reader)
                3 -> success = nullableStringAdapter.fromJson(reader)
                4 -> message0 = nullableStringAdapter.fromJson(reader)
                5 -> message50 = nullableStringAdapter.fromJson(reader)
                6 -> message100 = nullableStringAdapter.fromJson(reader)
                7 -> message150 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenRewardsTextForChallenge(
            title = title,
            goal = goal,
            reward = reward,
            success = success,
            message0 = message0,
            message50 = message50,
            message100 = message100,
            message150 = message150
        )
    }

    /**
     * Only a null object is refused here. A null text inside the object is written as a JSON null,
     * or dropped when the writer does not serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: GreenRewardsTextForChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("goal")
        nullableStringAdapter.toJson(writer, value_.goal)
        writer.name("reward")
        nullableStringAdapter.toJson(writer, value_.reward)
        writer.name("success")
        nullableStringAdapter.toJson(writer, value_.success)
        writer.name("message0")
        nullableStringAdapter.toJson(writer, value_.message0)
        writer.name("message50")
        nullableStringAdapter.toJson(writer, value_.message50)
        writer.name("message100")
        nullableStringAdapter.toJson(writer, value_.message100)
        writer.name("message150")
        nullableStringAdapter.toJson(writer, value_.message150)
        writer.endObject()
    }
}

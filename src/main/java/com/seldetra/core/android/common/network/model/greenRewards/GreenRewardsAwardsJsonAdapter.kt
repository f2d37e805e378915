/*
 * Turns an award's JSON object into a GreenRewardsAwards and writes one back out, one field at a
 * time. fromJson reads keys in whatever order they arrive and matches each one against options by
 * its position. It passes each value to one of two shared adapters, one for strings and one for
 * boxed Ints. toJson writes the keys back in the options order. The options list, the when indexes
 * and the names in toJson must change together.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps GreenRewardsAwards to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class GreenRewardsAwardsJsonAdapter(moshi: Moshi) : JsonAdapter<GreenRewardsAwards>() {
    /**
     * A key's position in this list is the index selectName returns. For example, "achieved_date"
     * is 6 and lands in resultDate. Inserting a key mid-list shifts every later branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "description", "icon_path", "reward_amount", "block_id", "achieved_date", "action_distance", "valid_days", "award_description", "award_details", "award_value", "award_type", "award_image", "award_id", "allow_multiple", "months", "expiration")
    /**
     * One String adapter serves all twelve string properties. A JSON null is read as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * This adapter uses the boxed Integer type so that null can be represented, and the six Int
     * properties share it. A value such as 2.5, or one outside the Int range, makes it throw
     * instead of rounding.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rewardAmount")

    override fun toString(): String = "GeneratedJsonAdapter(GreenRewardsAwards)"

    /**
     * Every local starts as null and is overwritten each time its key matches. An absent key
     * therefore ends as null, and a repeated key keeps its last value. The constructor receives
     * all eighteen values explicitly, so the class's own defaults never apply here.
     */
    override fun fromJson(reader: JsonReader): GreenRewardsAwards {
        var code: String? = null
        var title: String? = null
        var description: String? = null
        var iconPath: String? = null
        var rewardAmount: Int? = null
        var blockId: String? = null
        var resultDate: String? = null
        var actionDistance: Int? = null
        var validDays: Int? = null
        var awardDescription: String? = null
        var awardDetails: String? = null
        var awardValue: String? = null
        var awardType: String? = null
        var awardImage: String? = null
        var awardId: Int? = null
        var allowMultiple: Int? = null
        var months: Int? = null
        var expiration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name it does not know, selectName returns -1 without consuming that name. This
            // is why the -1 branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> iconPath = nullableStringAdapter.fromJson(reader)
                4 -> rewardAmount = nullableIntAdapter.fromJson(reader)
                5 -> blockId = nullableStringAdapter.fromJson(reader)
                6 -> resultDate = nullableStringAdapter.fromJson(reader)
                7 -> actionDistance = nullableIntAdapter.fromJson(reader)
                8 -> validDays = nullableIntAdapter.fromJson(reader)
                9 -> awardDescription = nullableStringAdapter.fromJson(reader)
                10 -> awardDetails = nullableStringAdapter.fromJson(reader)
                11 -> awardValue = nullableStringAdapter.fromJson(reader)
                12 -> awardType = nullableStringAdapter.fromJson(reader)
                13 -> awardImage = nullableStringAdapter.fromJson(reader)
                14 -> awardId = nullableIntAdapter.fromJson(reader)
                15 -> allowMultiple = nullableIntAdapter.fromJson(reader)
                16 -> months = nullableIntAdapter.fromJson(reader)
                17 -> expiration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenRewardsAwards(code = code, title = title, description = description, iconPath = iconPath, rewardAmount = rewardAmount, blockId = blockId, resultDate = resultDate, actionDistance = actionDistance, validDays = validDays, awardDescription = awardDescription, awardDetails = awardDetails, awardValue = awardValue, awardType = awardType, awardImage = awardImage, awardId = awardId, allowMultiple = allowMultiple, months = months, expiration = expiration)
    }

    /**
     * Null properties are allowed, but a null object is rejected. A caller that may hold null must
     * go through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: GreenRewardsAwards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null. While the writer's serializeNulls is
        // off, which is Moshi's default, a null value's name is dropped along with it.
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon_path")
        nullableStringAdapter.toJson(writer, value_.iconPath)
        writer.name("reward_amount")
        nullableIntAdapter.toJson(writer, value_.rewardAmount)
        writer.name("block_id")
        nullableStringAdapter.toJson(writer, value_.blockId)
        // The JSON key here is not the property name resultDate. Renaming it means changing this
        // line and options entry 6 together.
        writer.name("achieved_date")
        nullableStringAdapter.toJson(writer, value_.resultDate)
        writer.name("action_distance")
        nullableIntAdapter.toJson(writer, value_.actionDistance)
        writer.name("valid_days")
        nullableIntAdapter.toJson(writer, value_.validDays)
        writer.name("award_description")
        nullableStringAdapter.toJson(writer, value_.awardDescription)
        writer.name("award_details")
        nullableStringAdapter.toJson(writer, value_.awardDetails)
        writer.name("award_value")
        nullableStringAdapter.toJson(writer, value_.awardValue)
        writer.name("award_type")
        nullableStringAdapter.toJson(writer, value_.awardType)
        writer.name("award_image")
        nullableStringAdapter.toJson(writer, value_.awardImage)
        writer.name("award_id")
        nullableIntAdapter.toJson(writer, value_.awardId)
        writer.name("allow_multiple")
        nullableIntAdapter.toJson(writer, value_.allowMultiple)
        writer.name("months")
        nullableIntAdapter.toJson(writer, value_.months)
        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value_.expiration)
        writer.endObject()
    }
}

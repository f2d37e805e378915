/*
 * Reads and writes GreenRewardsStatusResponse JSON by matching the four keys "status", "uid",
 * "enrollment_date" and "green_rewards" through an options table. Strings share one nullable
 * String adapter, and the nested program object goes through its own adapter. fromJson records in
 * a bit mask which keys it saw, so the code can tell an absent key from one sent as null. When any
 * key is missing, it builds the object through a reflected defaults constructor that is looked up
 * once and cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class GreenRewardsStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GreenRewardsStatusResponse>() {
    /**
     * The positions 0 to 3 in this table are the branch numbers in fromJson, so reordering the
     * names would send values to the wrong properties.
     */
    private val options: Options = Options.of("status", "uid", "enrollment_date", "green_rewards")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )
    private val nullableGreenRewardsProgramResponseAdapter:
            JsonAdapter<GreenRewardsProgramResponse?> =
        moshi.adapter(
            GreenRewardsProgramResponse::class.java,
            emptySet(),
            "greenRewards"
        )

    /**
     * Volatile makes the cached constructor visible to other threads; two threads that both find
     * it null each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsStatusResponse>? = null

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("GreenRewardsStatusResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GreenRewardsStatusResponse {
        var status: String? = null
        var uid: String? = null
        var enrollmentDate: String? = null
        var greenRewards: GreenRewardsProgramResponse? = null
        // Starts with every bit set; each key that is read clears its bit, even when the value is
        // null. For example, a body with only "status" leaves mask0 at 0xfffffffe, and the set
        // bits 1 to 3 mark uid, enrollmentDate and greenRewards for their defaults.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    enrollmentDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    greenRewards =
                        nullableGreenRewardsProgramResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were read; otherwise the defaults constructor fills in the missing ones.
        return if (mask0 == 0xfffffff0.toInt()) {
            GreenRewardsStatusResponse(
                status = status,
                uid = uid,
                enrollmentDate = enrollmentDate,
                greenRewards = greenRewards
            )
        } else {
            // The lookup matches the constructor that takes the four properties plus an Int mask
            // and Util.DEFAULT_CONSTRUCTOR_MARKER, which applies a property's default wherever the
            // mask bit is set.
            val localConstructor: Constructor<GreenRewardsStatusResponse>? =
                this.constructorRef
                    ?: GreenRewardsStatusResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        GreenRewardsProgramResponse::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 goes into the mask slot, and null fills the marker slot.
            localConstructor!!.newInstance(
                status,
                uid,
                enrollmentDate,
                greenRewards,
                mask0,
                null
            )
        }
    }

    /**
     * Each of the four keys is written for every non-null value, with its null properties passed
     * on to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: GreenRewardsStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("enrollment_date")
        nullableStringAdapter.toJson(writer, value_.enrollmentDate)
        writer.name("green_rewards")
        nullableGreenRewardsProgramResponseAdapter.toJson(writer, value_.greenRewards)
        writer.endObject()
    }
}

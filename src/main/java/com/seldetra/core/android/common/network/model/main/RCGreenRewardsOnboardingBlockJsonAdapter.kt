/*
 * Converts RCGreenRewardsOnboardingBlock to and from a JSON object with Moshi and maps "id",
 * "btn_title" and "btn_action" to its three string properties. fromJson clears one mask bit for
 * each key it reads. With all three keys present it calls the constructor directly; otherwise it
 * uses a reflected default-filling constructor that is cached in a volatile field.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCGreenRewardsOnboardingBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCGreenRewardsOnboardingBlock>() {


    /**
     * The position of each key in this list is the index that selectName returns and that the when
     * branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "btn_title", "btn_action")

    /**
     * One nullable String adapter serves all three properties, because each has the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<RCGreenRewardsOnboardingBlock>? = null

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("RCGreenRewardsOnboardingBlock").append(')') }

    override fun fromJson(reader: JsonReader): RCGreenRewardsOnboardingBlock {
        var id: String? = null
        var btnTitle: String? = null
        var btnAction: String? = null
        // Bits 0, 1 and 2 stand for id, btnTitle and btnAction; a bit stays set only if its key
        // never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values; a duplicate key keeps the last
            // value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    btnTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    btnAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // When all three keys are read, bits 0 to 2 are cleared: -1 and ~7 gives -8.
        if (mask0 == -8) {


            return RCGreenRewardsOnboardingBlock(
                id = id,
                btnTitle = btnTitle,
                btnAction = btnAction,
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<RCGreenRewardsOnboardingBlock> = this.constructorRef ?:
            RCGreenRewardsOnboardingBlock::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example, JSON with only "id" clears bit 0 alone, so the mask is -7; bits 1 and 2
            // tell the constructor to apply the defaults for btnTitle and btnAction.
            val localInstance =
                localConstructor.newInstance(id, btnTitle, btnAction, mask0, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCGreenRewardsOnboardingBlock?) {
        // Null input throws; nullSafe() is the wrapper that lets a null value be written as JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("btn_title")
        nullableStringAdapter.toJson(writer, value_.btnTitle)
        writer.name("btn_action")
        nullableStringAdapter.toJson(writer, value_.btnAction)
        writer.endObject()
    }

}

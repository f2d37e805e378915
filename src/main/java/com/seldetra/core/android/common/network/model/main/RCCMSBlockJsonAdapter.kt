/*
 * Reads and writes RCCMSBlock as a three-key JSON object through Moshi, with one nullable String
 * adapter shared by screen_id and block_id. fromJson records in a bit mask each key it sees. It
 * uses that mask to choose between the regular constructor and the reflective default-argument
 * constructor, which is cached in constructorRef after the first lookup.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RCCMSBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCCMSBlock>() {
    /**
     * Key order sets the selectName indices that fromJson matches: 0 is screen_id, 1 is block_id
     * and 2 is is_enabled.
     */
    private val options: Options = Options.of("screen_id", "block_id"
        , "is_enabled"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "screenId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isEnabled")

    override fun toJson(writer: JsonWriter, value_: RCCMSBlock?) {
        if (value_ == null) {
            // A null block is refused here; nullSafe() is needed to write one as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen_id")
        nullableStringAdapter.toJson(writer, value_.screenId)
        writer.name("block_id")
        nullableStringAdapter.toJson(writer, value_.blockId)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RCCMSBlock" + ")"

    override fun fromJson(reader: JsonReader): RCCMSBlock {
        var screenId: String? = null
        var blockId: String? = null
        var isEnabled: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names (-1) are skipped together with their values, and a known key holding
            // JSON null still clears its bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    screenId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // A set bit marks a field missing from the JSON, left to its default.
        if (mask0 == -8) {
            // -8 is -1 with bits 0x1, 0x2 and 0x4 cleared, meaning all three keys appeared; JSON
            // holding only block_id leaves mask0 at -3 and takes the reflective path.
            return RCCMSBlock(
                    screenId = screenId,
                    blockId = blockId,
                    isEnabled = isEnabled
            )
        } else {
            // Looks up the synthetic constructor that takes the three properties plus an Int mask
            // and a DefaultConstructorMarker, and stores it for reuse.
            val constructor = this.constructorRef ?: RCCMSBlock::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 make the constructor apply the declared null defaults for those
            // parameters; null fills the marker slot.
            return constructor.newInstance(
                    screenId,
                    blockId,
                    isEnabled,
                    mask0,
                    null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<RCCMSBlock>? = null
}

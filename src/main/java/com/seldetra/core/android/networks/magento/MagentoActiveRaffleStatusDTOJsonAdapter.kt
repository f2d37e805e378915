/*
 * Reads and writes MagentoActiveRaffleStatusDTO as a JSON object with one active_raffles key.
 * fromJson records in a bit mask whether that key appeared. It calls the plain constructor when
 * the key was seen, and otherwise a default-argument constructor found by reflection and cached in
 * constructorRef. toJson always writes the key and hands the value to the nullable Boolean
 * adapter.
 */
package com.seldetra.core.android.networks.magento

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoActiveRaffleStatusDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoActiveRaffleStatusDTO>() {
    /**
     * Index 0 here is the branch taken in fromJson; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active_raffles")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activeRaffles")

    /**
     * Looked up once and then reused; if two threads make the first call at once, each may look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoActiveRaffleStatusDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoActiveRaffleStatusDTO {
        var activeRaffles: Boolean? = null
        // All bits start set; a set bit means the matching property was not seen and should take
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activeRaffles = nullableBooleanAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null counts as
                    // present: -1 and not 1 gives -2.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return MagentoActiveRaffleStatusDTO(
                activeRaffles = activeRaffles,
            )
        }
        // デフォルト引数付きの合成コンストラクタを使う
        val localConstructor: Constructor<MagentoActiveRaffleStatusDTO> =
            this.constructorRef ?: MagentoActiveRaffleStatusDTO::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            activeRaffles,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagentoActiveRaffleStatusDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_raffles")
        nullableBooleanAdapter.toJson(writer, value_.activeRaffles)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(MagentoActiveRaffleStatusDTO)") }
}

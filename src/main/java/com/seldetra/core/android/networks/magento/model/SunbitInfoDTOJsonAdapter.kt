/*
 * Converts SunbitInfoDTO to and from JSON through Moshi's streaming reader and writer, with both
 * fields going through one nullable Double adapter. fromJson records which keys appeared in a
 * bitmask. When both keys are present it calls the primary constructor directly; otherwise it
 * calls the Kotlin default-argument constructor through reflection so that missing fields take
 * their declared defaults.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SunbitInfoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SunbitInfoDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point_balance", "earn")

    /**
     * Shared by both fields because both are nullable Doubles.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "pointBalance")

    /**
     * Looked up by reflection on first use and then cached; if two threads race here, each simply
     * does the lookup itself.
     */
    @Volatile
    private var constructorRef: Constructor<SunbitInfoDTO>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SunbitInfoDTO)") }

    override fun fromJson(reader: JsonReader): SunbitInfoDTO {
        reader.beginObject()
        var pointBalance: Double? = null
        var earn: Double? = null
        // All bits start set; bit 0 stands for point_balance and bit 1 for earn, and a bit is
        // cleared once its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    pointBalance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    earn = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so every field was supplied. If only
        // point_balance arrived, the mask is -2 and bit 1 tells the default constructor to use
        // earn's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            SunbitInfoDTO(pointBalance, earn)
        } else {
            val localConstructor = constructorRef ?: SunbitInfoDTO::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }
            localConstructor.newInstance(pointBalance, earn, mask0, null)
        }
    }

    /**
     * A null value is rejected here; callers that need null must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SunbitInfoDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("point_balance")
        nullableDoubleAdapter.toJson(writer, value_.pointBalance)
        writer.name("earn")
        nullableDoubleAdapter.toJson(writer, value_.earn)
        writer.endObject()
    }
}

/*
 * Reads and writes AvailableOrderDTO as a JSON object with key and label, both through one
 * nullable String adapter. fromJson skips unknown names and records in a bit mask which of the two
 * keys appeared. It calls the plain constructor only when both keys were seen. Otherwise it passes
 * the mask to a default-argument constructor found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AvailableOrderDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableOrderDTO>() {
    /**
     * Positions 0 and 1 pick the when branches in fromJson; reordering this list would swap key
     * and label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<AvailableOrderDTO>? = null

    override fun fromJson(reader: JsonReader): AvailableOrderDTO {
        var key: String? = null
        var label: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    // Clearing the 1 bit here, and the 2 bit below, marks the field as supplied,
                    // even when its JSON value is null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared. With only key present, mask0 is -1 and not 1, which
        // is -2, so the code falls through to the constructor below and label takes its default of
        // null.
        if (mask0 == -4) {
            return AvailableOrderDTO(
                key = key,
                label = label,
            )
        }
        // デフォルト引数付きの合成コンストラクタを使う
        val localConstructor: Constructor<AvailableOrderDTO> =
            this.constructorRef ?: AvailableOrderDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            key,
            label,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailableOrderDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(AvailableOrderDTO)") }
}

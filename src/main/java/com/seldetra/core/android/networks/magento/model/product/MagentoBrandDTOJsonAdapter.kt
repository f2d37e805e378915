/*
 * Converts MagentoBrandDTO to and from a JSON object with the keys value, id and url_category.
 * fromJson reads the keys in any order into locals and clears one bit of a mask for each key it
 * sees. It then builds the DTO with the plain constructor when every key appeared, or otherwise
 * with a cached default-arguments constructor. toJson writes all three keys in a fixed order,
 * sending value through a ForceToString-qualified adapter and the other two through a plain String
 * adapter.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON codec for [MagentoBrandDTO]. The `value` field is read and written
 * through an adapter qualified with [ForceToString].
 */
class MagentoBrandDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoBrandDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "id", "url_category")

    private val nullableStringAtForceToStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(ForceToString()), "value")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MagentoBrandDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoBrandDTO {
        reader.beginObject()
        var value: String? = null
        var id: String? = null
        var urlCategory: String? = null
        // Starts with every bit set: bit 0 tracks value, bit 1 id and bit 2 url_category. A key's
        // bit is cleared when it is read, even if its JSON value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, and a repeated
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = nullableStringAtForceToStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    urlCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark parameters that were absent and take their defaults.
        if (mask == -8) {
            return MagentoBrandDTO(value, id, urlCategory)
        }
        // Looked up on the first incomplete object and kept in the volatile field; concurrent
        // first calls may each repeat the lookup.
        val ctor = constructorRef ?: MagentoBrandDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return ctor.newInstance(value, id, urlCategory, mask, null)
    }

    override fun toJson(writer: JsonWriter, dto: MagentoBrandDTO?) {
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAtForceToStringAdapter.toJson(writer, dto.value)
        writer.name("id")
        nullableStringAdapter.toJson(writer, dto.id)
        writer.name("url_category")
        nullableStringAdapter.toJson(writer, dto.urlCategory)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(MagentoBrandDTO)") }
}

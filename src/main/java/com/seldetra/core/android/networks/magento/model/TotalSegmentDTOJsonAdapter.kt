/*
 * Reads and writes TotalSegmentDTO JSON, using one nullable String adapter shared by code and
 * title, one nullable Double adapter for value, and one Moshi-resolved adapter for the nested
 * extension_attributes object. fromJson walks the object key by key and clears a bit for each
 * known key in a four-bit mask. After endObject, a fully cleared mask leads to the primary
 * constructor; otherwise the cached reflective default-argument constructor receives the mask so
 * that missing fields fall back to their defaults.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TotalSegmentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TotalSegmentDTO>() {
    /**
     * Option indices 0 to 3 match the when branches below and the mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "title", "value", "extension_attributes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")
    /**
     * Obtained from Moshi, so the nested object is parsed by whatever adapter Moshi provides for
     * TotalExtensionAttributesDTO.
     */
    private val nullableTotalExtensionAttributesDTOAdapter: JsonAdapter<TotalExtensionAttributesDTO?> = moshi.adapter(
        TotalExtensionAttributesDTO::class.java, emptySet(), "extensionAttributes"
    )

    @Volatile
    private var constructorRef: Constructor<TotalSegmentDTO>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(TotalSegmentDTO)") }

    override fun fromJson(reader: JsonReader): TotalSegmentDTO {
        reader.beginObject()
        var code: String? = null
        var title: String? = null
        var value: Double? = null
        var extensionAttributes: TotalExtensionAttributesDTO? = null
        // Bits 0 to 3 stand for code, title, value and extension_attributes; each bit is cleared
        // when its key is read, and a repeated key just overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    extensionAttributes = nullableTotalExtensionAttributesDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys were present. For example, JSON with only code and value
        // leaves the mask at 0xfffffffa, so bits 1 and 3 send title and extensionAttributes to
        // their null defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            TotalSegmentDTO(code, title, value, extensionAttributes)
        } else {
            // The parameter list must match the synthetic default constructor: the four field
            // types, then the int mask, then the marker. The lookup is cached in constructorRef
            // after its first use.
            val localConstructor = constructorRef ?: TotalSegmentDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                TotalExtensionAttributesDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }
            localConstructor.newInstance(code, title, value, extensionAttributes, mask0, null)
        }
    }

    /**
     * Always writes all four keys in a fixed order, delegating each value to its typed adapter. A
     * null segment throws, so callers must wrap the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TotalSegmentDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("extension_attributes")
        nullableTotalExtensionAttributesDTOAdapter.toJson(writer, value_.extensionAttributes)
        writer.endObject()
    }
}

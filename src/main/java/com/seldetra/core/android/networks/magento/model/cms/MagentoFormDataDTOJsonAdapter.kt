/*
 * Converts JSON objects with align and metric keys to and from MagentoFormDataDTO. Reading tracks
 * the keys it sees in a two-bit mask. If both keys appear the plain constructor is called;
 * otherwise a reflected defaults constructor fills the absent ones, and that constructor is looked
 * up once and cached in constructorRef. Writing always emits both keys, with metric handed to the
 * adapter Moshi supplies for MagentoMetricDTO.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class MagentoFormDataDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoFormDataDTO>() {
    /**
     * Index 0 (align) clears bit 0 and index 1 (metric) clears bit 1 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "align",
            "metric",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "align",
        )

    private val nullableMagentoMetricDTOAdapter: JsonAdapter<MagentoMetricDTO?> =
        moshi.adapter(
            MagentoMetricDTO::class.java,
            emptySet(),
            "metric",
        )

    @Volatile
    private var constructorRef: Constructor<MagentoFormDataDTO>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("MagentoFormDataDTO").append(')') }

    override fun fromJson(reader: JsonReader): MagentoFormDataDTO {
        reader.beginObject()
        var align: String? = null
        var metric: MagentoMetricDTO? = null
        // Unknown keys leave the mask unchanged, so {"align":"left","x":1} ends with mask
        // 0xfffffffe: bit 1 is still set, so metric takes its default of null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    align = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    metric = nullableMagentoMetricDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so both keys appeared, even if either of them
        // held JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            return MagentoFormDataDTO(
                align = align,
                metric = metric,
            )
        } else {
            // The looked-up signature is the two properties, the mask int and the marker; it must
            // follow the data class's parameter list, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<MagentoFormDataDTO> =
                this.constructorRef ?: MagentoFormDataDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    MagentoMetricDTO::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    this@MagentoFormDataDTOJsonAdapter.constructorRef = this
                }
            return localConstructor.newInstance(
                align,
                metric,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoFormDataDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("align")
        nullableStringAdapter.toJson(
            writer,
            value_.align,
        )

        writer.name("metric")
        nullableMagentoMetricDTOAdapter.toJson(
            writer,
            value_.metric,
        )

        writer.endObject()
    }
}

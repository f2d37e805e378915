/*
 * Reads a JSON object into a MagentoFormDatumDTO and writes one back, using a shared string
 * adapter for the five text fields and a nested adapter for "metric". fromJson reads the object in
 * one pass, keeping the values of known keys and recording which keys appeared in a bitmask. That
 * mask then picks either the direct constructor or a default-arguments constructor, which is found
 * through reflection once and then cached.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoFormDatumDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoFormDatumDTO>() {

    /**
     * The order of these keys sets the indexes that selectName returns, so changing it means
     * changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "width",
        "remove_padding",
        "css_classes",
        "undefined",
        "align",
        "metric"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "width"
    )

    private val nullableMagentoMetricDTOAdapter: JsonAdapter<MagentoMetricDTO?> =
        moshi.adapter(MagentoMetricDTO::class.java, emptySet(), "metric")

    /**
     * This is filled on the first read that lacks a key and reused after that; volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoFormDatumDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoFormDatumDTO {
        var width: String? = null
        var removePadding: String? = null
        var cssClasses: String? = null
        var undefined: String? = null
        var align: String? = null
        var metric: MagentoMetricDTO? = null
        // All bits start set, and each key that is read clears its own bit. A bit still set later
        // means that key never appeared, so its declared default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value. An explicit JSON null still clears the bit, so null is
            // passed instead of the default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    removePadding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cssClasses = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    undefined = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    align = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    metric = nullableMagentoMetricDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all six keys clears the low six bits, which leaves 0xffffffc0. If only "align"
        // is missing, bit 4 stays set (0xffffffd0) and the reflective path is taken.
        if (mask0 == 0xffffffc0.toInt()) {
            return MagentoFormDatumDTO(width, removePadding, cssClasses, undefined, align, metric)
        } else {
            var constructorRef: Constructor<MagentoFormDatumDTO>? = this.constructorRef
            if (constructorRef == null) {
                // This matches the Kotlin default-arguments constructor: the six values, then an
                // int bitmask in which each set bit selects that parameter's default, then a
                // marker argument.
                val params = arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MagentoMetricDTO::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructorRef =
                    MagentoFormDatumDTO::class.java.getDeclaredConstructor(*params)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                width,
                removePadding,
                cssClasses,
                undefined,
                align,
                metric,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoFormDatumDTO?) {
        // Callers must wrap this adapter with nullSafe() to write null values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; whether nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("width")
        nullableStringAdapter.toJson(writer, value_.width)
        writer.name("remove_padding")
        nullableStringAdapter.toJson(writer, value_.removePadding)
        writer.name("css_classes")
        nullableStringAdapter.toJson(writer, value_.cssClasses)
        writer.name("undefined")
        nullableStringAdapter.toJson(writer, value_.undefined)
        writer.name("align")
        nullableStringAdapter.toJson(writer, value_.align)
        writer.name("metric")
        nullableMagentoMetricDTOAdapter.toJson(writer, value_.metric)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 is the exact length: 21 for the prefix, 19 for the name and 1 for the
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("MagentoFormDatumDTO")
            append(')')
        }
    }
}

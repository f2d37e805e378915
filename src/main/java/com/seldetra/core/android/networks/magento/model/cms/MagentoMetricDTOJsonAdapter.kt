/*
 * Reads a JSON object into a MagentoMetricDTO and writes one back, reading both keys with one
 * string adapter. fromJson tracks in a mask which keys appeared. It builds the object directly
 * when both are present, and otherwise through a cached reflective constructor that applies the
 * defaults.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoMetricDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoMetricDTO>() {

    /**
     * Index 0 is margin and index 1 is padding; the when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("margin", "padding")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "margin"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoMetricDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoMetricDTO {
        var margin: String? = null
        var padding: String? = null
        // Bit 0 stands for margin and bit 1 for padding, and a bit is cleared once its key has
        // been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    margin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    padding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Seeing both keys gives 0xfffffffc. If only "margin" appears, the mask is 0xfffffffd, the
        // reflective path runs, and padding gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return MagentoMetricDTO(margin, padding)
        } else {
            var constructorRef: Constructor<MagentoMetricDTO>? = this.constructorRef
            if (constructorRef == null) {
                // These are the two strings, then the int mask of parameters that take defaults,
                // then the marker argument.
                val params = arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructorRef = MagentoMetricDTO::class.java.getDeclaredConstructor(*params)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(margin, padding, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoMetricDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("margin")
        nullableStringAdapter.toJson(writer, value_.margin)
        writer.name("padding")
        nullableStringAdapter.toJson(writer, value_.padding)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is 21 for the prefix, 16 for the name and 1 for the parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("MagentoMetricDTO")
            append(')')
        }
    }
}

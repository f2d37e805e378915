/*
 * Converts MagentoOptionDTO to and from a JSON object with Moshi. It reads and writes the label,
 * value and size keys through one shared nullable string adapter.
 */
package com.seldetra.core.android.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagentoOptionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoOptionDTO>() {

    /**
     * The order here is the index selectName returns, so the 0, 1 and 2 branches in fromJson must
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "size")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("MagentoOptionDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MagentoOptionDTO {
        reader.beginObject()
        var label: String? = null
        var value: String? = null
        var size: String? = null
        while (reader.hasNext()) {
            // A key absent from the JSON leaves its field null, a repeated key keeps its last
            // value, and an unknown key is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> size = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagentoOptionDTO(label, value, size)
    }

    override fun toJson(writer: JsonWriter, dTO: MagentoOptionDTO?) {
        // A null instance cannot be written here, so callers must wrap the adapter with nullSafe()
        // to emit JSON null.
        if (dTO == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, dTO.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, dTO.value)
        writer.name("size")
        nullableStringAdapter.toJson(writer, dTO.size)
        writer.endObject()
    }

}

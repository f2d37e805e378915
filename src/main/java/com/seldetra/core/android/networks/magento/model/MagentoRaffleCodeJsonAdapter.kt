/*
 * Reads and writes a raffle code entry with three string keys, code, store_code and store_id, all
 * decoded by one shared String delegate. fromJson fills locals by key position and passes them to
 * the constructor, and toJson writes the three keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps MagentoRaffleCode to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class MagentoRaffleCodeJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoRaffleCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "store_code", "store_id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoRaffleCode)"

    /**
     * Each local starts as null and is passed to the constructor even when its key is absent, so
     * {"code":"X"} gives code X and null storeCode and storeId. An unknown key is skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MagentoRaffleCode {
        var code: String? = null
        var storeCode: String? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> storeCode = nullableStringAdapter.fromJson(reader)
                2 -> storeId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagentoRaffleCode(
            code = code,
            storeCode = storeCode,
            storeId = storeId
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagentoRaffleCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}

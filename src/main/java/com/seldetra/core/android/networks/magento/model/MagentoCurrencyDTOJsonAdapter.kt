/*
 * Reads and writes the one-key object {"quote_currency_code": ...} for MagentoCurrencyDTO with a
 * single String delegate.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps MagentoCurrencyDTO to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class MagentoCurrencyDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoCurrencyDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quote_currency_code")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quoteCurrencyCode")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoCurrencyDTO)"

    override fun fromJson(reader: JsonReader): MagentoCurrencyDTO {
        var quoteCurrencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"quote_currency_code":"EUR","x":1} only index 0 matches, so the code becomes
            // EUR and x is skipped; an empty object yields a null code.
            when (reader.selectName(options)) {
                0 -> quoteCurrencyCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagentoCurrencyDTO(quoteCurrencyCode = quoteCurrencyCode)
    }

    override fun toJson(writer: JsonWriter, value_: MagentoCurrencyDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written, and a null code goes out as JSON null, which the writer drops
        // unless serializeNulls is on.
        writer.beginObject()
        writer.name("quote_currency_code")
        nullableStringAdapter.toJson(writer, value_.quoteCurrencyCode)
        writer.endObject()
    }
}

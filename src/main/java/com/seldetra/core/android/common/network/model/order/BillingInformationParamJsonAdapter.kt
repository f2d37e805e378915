/*
 * Reads and writes BillingInformationParam as a JSON object with a single address key, passing the
 * nested object to the BillingAddress adapter that Moshi supplies.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BillingInformationParamJsonAdapter(moshi: Moshi) : JsonAdapter<BillingInformationParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address")

    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> = moshi.adapter(BillingAddress::class.java,
            emptySet(), "address")

    /**
     * Capacity 45 matches the result: 21 prefix characters, 23 for the class name, and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BillingInformationParam").append(')')
    }

    /**
     * A missing address key and one whose value is null both end with address null; unknown keys
     * are skipped and the last duplicate wins.
     */
    override fun fromJson(reader: JsonReader): BillingInformationParam {
        var address: BillingAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableBillingAddressAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BillingInformationParam(
                address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillingInformationParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written; a null address is handed to the address adapter as it is.
        writer.name("address")
        nullableBillingAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}

/*
 * Reads and writes EstimateShippingRequest as a JSON object with a single address key. The nested
 * address object is handled by an adapter for EstimateShippingAddressRequest, obtained from Moshi.
 * This adapter only adds the surrounding braces and the key.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class EstimateShippingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EstimateShippingRequest>() {
    /**
     * selectName returns 0 for address and -1 for any other key.
     */
    private val options = Options.of("address")

    private val nullableEstimateShippingAddressRequestAdapter: JsonAdapter<EstimateShippingAddressRequest?> = moshi.adapter(
        EstimateShippingAddressRequest::class.java,
        emptySet(), "address"
    )

    override fun fromJson(reader: JsonReader): EstimateShippingRequest {
        reader.beginObject()
        var address: EstimateShippingAddressRequest? = null

        while (reader.hasNext()) {
            // If the address key repeats, the last value read wins. If it is absent, address stays
            // null.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableEstimateShippingAddressRequestAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the next
                    // hasNext and selectName calls would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EstimateShippingRequest(
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value: EstimateShippingRequest?) {
        // Writing a null request throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableEstimateShippingAddressRequestAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("EstimateShippingRequest")
        append(')')
    }
}

/*
 * Converts EstimateShippingByAddressIdRequest to and from a JSON object using Moshi's streaming
 * reader and writer. Both fields pass through nullable delegate adapters taken from the Moshi
 * instance at construction. A missing key or JSON null therefore leaves that property null rather
 * than failing. Writing emits cart_id, then address_id.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class EstimateShippingByAddressIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EstimateShippingByAddressIdRequest>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 is cart_id and 1 is address_id.
     */
    private val options = Options.of(
        "cart_id",
        "address_id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cartId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "addressId")

    override fun fromJson(reader: JsonReader): EstimateShippingByAddressIdRequest {
        reader.beginObject()
        var cartId: String? = null
        var addressId: Int? = null

        while (reader.hasNext()) {
            // An unlisted key yields -1, and its name and value are both skipped, so extra server
            // fields are ignored.
            when (reader.selectName(options)) {
                0 -> cartId = nullableStringAdapter.fromJson(reader)
                1 -> addressId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EstimateShippingByAddressIdRequest(
            cartId = cartId,
            addressId = addressId
        )
    }

    override fun toJson(writer: JsonWriter, value: EstimateShippingByAddressIdRequest?) {
        // A null request fails here, and callers must wrap the adapter with nullSafe to write a
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        nullableStringAdapter.toJson(writer, value.cartId)
        writer.name("address_id")
        nullableIntAdapter.toJson(writer, value.addressId)
        writer.endObject()
    }

    /**
     * The result is "GeneratedJsonAdapter(EstimateShippingByAddressIdRequest)", and 56 is only the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("EstimateShippingByAddressIdRequest")
        append(')')
    }
}

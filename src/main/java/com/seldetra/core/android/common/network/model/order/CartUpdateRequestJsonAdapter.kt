/*
 * Converts CartUpdateRequest to and from a JSON object holding a single "cartItem" key. The nested
 * cart item is read and written by an adapter obtained from the supplied Moshi instance. Unknown
 * keys are skipped when reading. Writing delegates the item, null included, to that adapter.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * JSON adapter for [CartUpdateRequest].
 */
class CartUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartUpdateRequest>() {
    private val options: Options = Options.of("cartItem")
    /**
     * The whole nested object, including its product option, goes through this one adapter.
     */
    private val nullableCartItemRequestAdapter: JsonAdapter<CartItemRequest?> =
        moshi.adapter(CartItemRequest::class.java, emptySet(), "cartItem")

    override fun toString(): String = "GeneratedJsonAdapter(CartUpdateRequest)"

    override fun fromJson(reader: JsonReader): CartUpdateRequest {
        reader.beginObject()
        var cartItem: CartItemRequest? = null

        while (reader.hasNext()) {
            // Index 0 is "cartItem"; any other key gives -1 and is discarded with its value. A
            // repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> cartItem = nullableCartItemRequestAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "cartItem" key, the result holds null.
        return CartUpdateRequest(cartItem)
    }

    override fun toJson(writer: JsonWriter, request: CartUpdateRequest?) {
        // Writing a null request throws unless the adapter is wrapped with nullSafe().
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("cartItem")
        nullableCartItemRequestAdapter.toJson(writer, request.cartItem)
        writer.endObject()
    }
}

/*
 * Reads and writes CartItemOptionRequest as a JSON object whose only recognised key is
 * "extension_attributes". The nested value is handed to an adapter obtained from the Moshi
 * instance passed to the constructor. fromJson matches each key against a fixed Options table and
 * discards any other key along with its value. toJson writes the key and then delegates the value,
 * null included, to the nested adapter.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * JSON adapter for [CartItemOptionRequest].
 */
class CartItemOptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemOptionRequest>() {
    /**
     * The position of each name in this table is the index that selectName returns, so index 0
     * here must stay paired with branch 0 in fromJson.
     */
    private val options: Options = Options.of("extension_attributes")
    private val nullableCartItemExtensionAttributesRequestAdapter:
        JsonAdapter<CartItemExtensionAttributesRequest?> =
        moshi.adapter(
            CartItemExtensionAttributesRequest::class.java,
            emptySet(),
            "extensionAttributes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CartItemOptionRequest)"

    override fun fromJson(reader: JsonReader): CartItemOptionRequest {
        reader.beginObject()
        var extensionAttributes: CartItemExtensionAttributesRequest? = null

        while (reader.hasNext()) {
            // If the key appears twice, the later value overwrites the earlier one. Unknown keys
            // return -1 and are skipped.
            when (reader.selectName(options)) {
                0 -> extensionAttributes = nullableCartItemExtensionAttributesRequestAdapter.fromJson(
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or unknown-only object leaves extensionAttributes null, so {} yields
        // CartItemOptionRequest(null).
        return CartItemOptionRequest(extensionAttributes)
    }

    override fun toJson(writer: JsonWriter, request: CartItemOptionRequest?) {
        if (request == null) {
            // A null request is rejected here rather than written as JSON null; callers needing
            // nulls must use the nullSafe() wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("extension_attributes")
        nullableCartItemExtensionAttributesRequestAdapter.toJson(
            writer,
            request.extensionAttributes
        )
        writer.endObject()
    }
}

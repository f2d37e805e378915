/*
 * Converts CartItemRequest to and from a flat JSON object with five keys. Two shared child
 * adapters cover the Int and String fields, and a third handles the nested product option.
 * fromJson fills local variables as matching keys arrive, in any order, and builds the object once
 * the JSON object closes. toJson emits all five keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * JSON adapter for [CartItemRequest].
 */
class CartItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemRequest>() {
    /**
     * Order matters: index 0 is itemId, 1 sku, 2 quoteId, 3 qty, 4 product_option, matching the
     * when branches below.
     */
    private val options: Options =
        Options.of("itemId", "sku", "quoteId", "qty", "product_option")
    /**
     * Shared by itemId and qty; the boxed Integer type lets a JSON null decode to a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemId")
    /**
     * Shared by sku and quoteId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")
    private val nullableCartItemOptionRequestAdapter: JsonAdapter<CartItemOptionRequest?> =
        moshi.adapter(CartItemOptionRequest::class.java, emptySet(), "productOption")

    override fun toString(): String = "GeneratedJsonAdapter(CartItemRequest)"

    override fun fromJson(reader: JsonReader): CartItemRequest {
        reader.beginObject()
        var itemId: Int? = null
        var sku: String? = null
        var quoteId: String? = null
        var qty: Int? = null
        var productOption: CartItemOptionRequest? = null

        while (reader.hasNext()) {
            // For example, {"qty":2,"foo":"x"} sets qty to 2 via branch 3, and "foo" returns -1
            // and is skipped, so the other fields stay null.
            when (reader.selectName(options)) {
                0 -> itemId = nullableIntAdapter.fromJson(reader)
                1 -> sku = nullableStringAdapter.fromJson(reader)
                2 -> quoteId = nullableStringAdapter.fromJson(reader)
                3 -> qty = nullableIntAdapter.fromJson(reader)
                4 -> productOption = nullableCartItemOptionRequestAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, so no field is required.
        return CartItemRequest(itemId, sku, quoteId, qty, productOption)
    }

    override fun toJson(writer: JsonWriter, request: CartItemRequest?) {
        if (request == null) {
            // Only a null top-level request fails; null fields are passed on to the child
            // adapters.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("itemId")
        nullableIntAdapter.toJson(writer, request.itemId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, request.sku)
        writer.name("quoteId")
        nullableStringAdapter.toJson(writer, request.quoteId)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, request.qty)
        writer.name("product_option")
        nullableCartItemOptionRequestAdapter.toJson(writer, request.productOption)
        writer.endObject()
    }
}

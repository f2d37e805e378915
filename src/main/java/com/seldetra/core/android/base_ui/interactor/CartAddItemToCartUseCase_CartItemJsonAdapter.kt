/*
 * Moshi adapter that reads and writes the cart item object carried under "cartItem". fromJson
 * walks the object once: each key is matched by its index in options, and the value goes to the
 * adapter for that property's type. toJson writes the four keys in a fixed order, each through the
 * same property adapters. How a null value comes out depends on the writer's null setting.
 */
package com.seldetra.core.android.base_ui.interactor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps CartAddItemToCartUseCase.CartItem to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class CartAddItemToCartUseCase_CartItemJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddItemToCartUseCase.CartItem>() {
    /**
     * Each name's position is the branch number in fromJson's when, so reordering this list would
     * put values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "qty", "quote_id", "product_option")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null qty reads as null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")
    /**
     * The nested product option is handed to whatever adapter Moshi has for ProductOption,
     * resolved once here when the adapter is built.
     */
    private val nullableCartAddItemToCartUseCaseProductOptionAdapter: JsonAdapter<CartAddItemToCartUseCase.ProductOption?> =
        moshi.adapter(CartAddItemToCartUseCase.ProductOption::class.java, emptySet(), "productOption")

    override fun toString(): String = "GeneratedJsonAdapter(CartAddItemToCartUseCase.CartItem)"

    override fun fromJson(reader: JsonReader): CartAddItemToCartUseCase.CartItem {
        var sku: String? = null
        var qty: Int? = null
        var quoteId: String? = null
        var productOption: CartAddItemToCartUseCase.ProductOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options. For example,
            // {"sku":"A","extra":1} sets sku to "A" and skips "extra" together with its value.
            when (reader.selectName(options)) {
                0 -> sku = nullableStringAdapter.fromJson(reader)
                1 -> qty = nullableIntAdapter.fromJson(reader)
                // quote_id reuses the same String adapter as sku, since both are nullable strings.
                2 -> quoteId = nullableStringAdapter.fromJson(reader)
                3 -> productOption = nullableCartAddItemToCartUseCaseProductOptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartAddItemToCartUseCase.CartItem(sku = sku, qty = qty, quoteId = quoteId, productOption = productOption)
    }

    override fun toJson(writer: JsonWriter, value_: CartAddItemToCartUseCase.CartItem?) {
        // This adapter never writes a bare null item, so callers holding a possibly null item need
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value_.quoteId)
        writer.name("product_option")
        nullableCartAddItemToCartUseCaseProductOptionAdapter.toJson(writer, value_.productOption)
        writer.endObject()
    }
}

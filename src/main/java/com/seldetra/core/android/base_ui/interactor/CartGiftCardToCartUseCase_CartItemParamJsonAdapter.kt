/*
 * Converts the gift card add-to-cart body between JSON and CartItemParam, as an object with the
 * single key cartItem, matching the @Json name on its property. The cart item itself is read and
 * written by an adapter obtained from Moshi once, when this adapter is built. This adapter only
 * opens and closes the object around it.
 */
package com.seldetra.core.android.base_ui.interactor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps CartGiftCardToCartUseCase.CartItemParam to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class CartGiftCardToCartUseCase_CartItemParamJsonAdapter(moshi: Moshi) : JsonAdapter<CartGiftCardToCartUseCase.CartItemParam>() {
    /**
     * selectName gives 0 for cartItem and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartItem")
    private val nullableCartAddItemToCartUseCaseCartItemAdapter: JsonAdapter<CartAddItemToCartUseCase.CartItem?> =
        moshi.adapter(CartAddItemToCartUseCase.CartItem::class.java, emptySet(), "cartItem")

    override fun toString(): String = "GeneratedJsonAdapter(CartGiftCardToCartUseCase.CartItemParam)"

    override fun fromJson(reader: JsonReader): CartGiftCardToCartUseCase.CartItemParam {
        var cartItem: CartAddItemToCartUseCase.CartItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A second cartItem key replaces the first.
                0 -> cartItem = nullableCartAddItemToCartUseCaseCartItemAdapter.fromJson(reader)
                -1 -> {
                    // A -1 match does not consume the name, so the name and then its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartGiftCardToCartUseCase.CartItemParam(cartItem = cartItem)
    }

    override fun toJson(writer: JsonWriter, value_: CartGiftCardToCartUseCase.CartItemParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when cartItem is null, and the nested adapter decides what goes
        // after it.
        writer.name("cartItem")
        nullableCartAddItemToCartUseCaseCartItemAdapter.toJson(writer, value_.cartItem)
        writer.endObject()
    }
}

/*
 * Builds the JSON body for adding a gift card to a cart. forGiftCard copies the customer's gift
 * card fields into a gift card option and wraps it in the nested product option and cart item
 * types, ready for CartItemParam's adapter.
 */
package com.seldetra.core.android.base_ui.interactor

import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Adding a gift card to the cart: the product page's request (AddToCartParam) and the body the
 * cart calls send (CartItemParam), whose item carries the amount and the sender, recipient and
 * message the customer typed.
 */
class CartGiftCardToCartUseCase {

    /**
     * Input from the product page; cartId is null when the caller names no cart.
     */
    class AddToCartParam(
        val sku: String?,
        val qty: Int,
        val amount: String?,
        val giftCardDescription: GiftCardDescriptionMV?,
        val cartId: String? = null,
    )

    /**
     * This annotation makes Moshi use CartGiftCardToCartUseCase_CartItemParamJsonAdapter for the
     * class, which writes it as an object with the one key cartItem.
     */
    @JsonClass(generateAdapter = true)
    class CartItemParam(@Json(name = "cartItem") val cartItem: CartAddItemToCartUseCase.CartItem?) {

        companion object {
            /**
             * Lets Java callers write CartItemParam.forGiftCard(...) without going through
             * Companion.
             */
            @JvmStatic
            fun forGiftCard(
                quoteId: String?,
                qty: Int,
                sku: String?,
                amount: String?,
                giftCardDescription: GiftCardDescriptionMV?
            ): CartItemParam {
                // The arguments are positional, so their order must match GiftCardItemOption's
                // parameters. With a null description, every field but amount is null.
                val option = CartAddItemToCartUseCase.GiftCardItemOption(
                    amount,
                    giftCardDescription?.senderName,
                    giftCardDescription?.senderEmail,
                    giftCardDescription?.recipientName,
                    giftCardDescription?.recipientEmail,
                    giftCardDescription?.message
                )
                // quoteId goes in third position. The option is passed by name, so any other
                // ExtensionAttributes parameters keep their defaults.
                return CartItemParam(
                    CartAddItemToCartUseCase.CartItem(
                        sku,
                        qty,
                        quoteId,
                        CartAddItemToCartUseCase.ProductOption(
                            CartAddItemToCartUseCase.ExtensionAttributes(giftcardItemOption = option)
                        )
                    )
                )
            }
        }
    }
}

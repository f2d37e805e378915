package com.seldetra.core.android.base_ui.interactor

import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam
import com.seldetra.core.android.common.network.model.order.CartItemConfigurableItemOptionRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Adding a product to the cart: what the product page asks for (AddToCartParam) and the body the
 * cart calls send (CartItemParam, the item under "cartItem").
 */
class CartAddItemToCartUseCase {

    /**
     * The product page's request: the product, the quantity and, for a sized product, the size
     * value with its option id; for a bundle, the chosen bundle options. A cartId given here is
     * used instead of the stored one.
     */
    class AddToCartParam(
        val sku: String?,
        val qty: Int,
        val cartId: String? = null,
        val itemId: Int? = null,
        val size: String? = null,
        val sizeOptionItemId: String? = null,
        val isBundle: Boolean = false,
        val bundleAddToCartParams: List<BundleAddToCartParam>? = null,
    )

    @JsonClass(generateAdapter = true)
    class CartItemParam(@Json(name = "cartItem") val cartItem: CartItem?) {

        constructor(qty: Int, sku: String?, quoteId: String?) : this(CartItem(sku, qty, quoteId, null))

        companion object {
            /**
             * A sized product: the size goes as the value of the configurable option
             * sizeOptionItemId. With no size (a virtual product) the item goes without options.
             * The product id (itemId) is not part of the body: the sku names the product.
             */
            @JvmStatic
            fun forSize(
                itemId: Int?,
                sku: String?,
                quoteId: String?,
                size: String?,
                qty: Int,
                sizeOptionItemId: String?
            ): CartItemParam {
                val option = size?.let {
                    ProductOption(
                        ExtensionAttributes(
                            configurableItemOptions = listOf(CartItemConfigurableItemOptionRequest(sizeOptionItemId, it))
                        )
                    )
                }
                return CartItemParam(CartItem(sku, qty, quoteId, option))
            }

            @JvmStatic
            fun forBundle(
                sku: String?,
                quoteId: String?,
                qty: Int,
                bundleAddToCartParams: List<BundleAddToCartParam>?
            ): CartItemParam = CartItemParam(
                CartItem(sku, qty, quoteId, ProductOption(ExtensionAttributes(bundleOptions = bundleAddToCartParams)))
            )
        }
    }

    @JsonClass(generateAdapter = true)
    class CartItem(
        @Json(name = "sku") val sku: String?,
        @Json(name = "qty") val qty: Int?,
        @Json(name = "quote_id") val quoteId: String?,
        @Json(name = "product_option") val productOption: ProductOption?,
    )

    @JsonClass(generateAdapter = true)
    class ProductOption(
        @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributes?
    )

    /**
     * Only the options of the item's kind are set: a size, the bundle choices or the gift card.
     */
    @JsonClass(generateAdapter = true)
    class ExtensionAttributes(
        @Json(name = "configurable_item_options")
        val configurableItemOptions: List<CartItemConfigurableItemOptionRequest>? = null,
        @Json(name = "bundle_options") val bundleOptions: List<BundleAddToCartParam>? = null,
        @Json(name = "giftcard_item_option")
        val giftcardItemOption: GiftCardItemOption? = null,
    )

    /**
     * A gift card's amount and the sender, recipient and message the customer typed.
     */
    @JsonClass(generateAdapter = true)
    class GiftCardItemOption(
        @Json(name = "giftcard_amount") val amount: String?,
        @Json(name = "giftcard_sender_name") val senderName: String?,
        @Json(name = "giftcard_sender_email") val senderEmail: String?,
        @Json(name = "giftcard_recipient_name") val recipientName: String?,
        @Json(name = "giftcard_recipient_email") val recipientEmail: String?,
        @Json(name = "giftcard_message") val message: String?,
    )
}

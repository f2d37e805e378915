/*
 * Builds a cart line from one server quote item, copying most fields straight across and taking
 * only the first entry of each list-valued attribute (brand, size, colour, images). Missing values
 * stay null, except the error and looped-in flags, which default to false.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.networks.magento.model.MagentoCartProductItem
import io.reactivex.rxjava3.functions.Function

/**
 * One quote line as a CartProductItem. Brand, colour and size are lists on the server; the first
 * entry of each is the line's own.
 */
class CartProductItemMapper : Function<MagentoCartProductItem, CartProductItem> {

    override fun apply(dto: MagentoCartProductItem): CartProductItem {
        // Brand name and brand id both come from this one entry, so they always belong together; a
        // null or empty brand list leaves both null.
        val brand = dto.brand?.firstOrNull()
        // Size id, size value and the in-stock flag are likewise all read from the first size
        // entry.
        val size = dto.size?.firstOrNull()
        return CartProductItem(
            sku = dto.sku,
            parentSku = dto.skuParent,
            product = dto.product,
            brandName = brand?.value,
            brandId = brand?.id,
            productName = dto.name,
            subTotal = dto.getBaseRowTotalText(),
            qty = dto.qty,
            productImage = dto.images?.firstOrNull()?.mediumUrl,
            price = dto.price,
            itemId = dto.itemId,
            color = dto.color?.firstOrNull()?.value,
            sizeId = size?.sizeId,
            sizeValue = size?.value,
            sizeInStock = size?.inStock,
            hasError = dto.hasError ?: false,
            message = dto.message,
            isLoopedIn = dto.loopedInStatus ?: false,
            options = dto.options,
            productType = dto.productType,
            originalPrice = dto.originalPrice,
            weight = dto.weight,
        )
    }
}

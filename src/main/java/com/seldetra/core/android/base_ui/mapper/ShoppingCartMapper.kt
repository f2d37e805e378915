/*
 * Builds the cart from the quote's id, item count and lines, mapping every line with one shared
 * CartProductItemMapper; a missing item list stays null rather than becoming empty.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.base_ui.model.ShoppingCart
import com.seldetra.core.android.networks.magento.model.MagentoShoppingCartDTO
import io.reactivex.rxjava3.functions.Function

/**
 * The quote (GET carts/mine, guest-carts/{id}, the merge answer) as a ShoppingCart.
 */
class ShoppingCartMapper : Function<MagentoShoppingCartDTO, ShoppingCart> {

    override fun apply(dto: MagentoShoppingCartDTO): ShoppingCart {
        val itemMapper = CartProductItemMapper()
        return ShoppingCart(
            cartId = dto.id,
            itemsQty = dto.itemsQty,
            productItems = dto.items?.map { itemMapper.apply(it) },
        )
    }
}

package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import io.reactivex.rxjava3.functions.Function

/**
 * The line the server answers after an add or a quantity change, as a ProductItem: the line id
 * is the item's id.
 */
class AddToCartItemMapper : Function<MagentoAddToCartItemDTO, ProductItem> {

    override fun apply(dto: MagentoAddToCartItemDTO): ProductItem {
        val item = ProductItem()
        item.id = dto.itemId
        item.sku = dto.sku
        item.name = dto.name
        item.price = dto.price
        item.typeId = dto.productType
        item.qty = dto.qty
        return item
    }
}

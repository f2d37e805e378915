package com.seldetra.core.android.product.model

import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType

/**
 * Builds an unselected filter from the values the products carry, one option per distinct value
 * and type, in product order. Sizes use a product's first size entry, as applyBaseFilter compares.
 */
fun generateFilter(products: List<BaseProduct>): ProductFilter {
    val options = mutableListOf<ProductFilterOption>()
    fun add(type: ProductFilterOptionType, value: String?) {
        if (!value.isNullOrEmpty() && options.none { it.type == type && it.option == value }) {
            options.add(ProductFilterOption(type, value))
        }
    }
    products.forEach { product ->
        add(ProductFilterOptionType.SIZE, product.size?.getOrNull(0)?.value)
        add(ProductFilterOptionType.BRAND, product.brand)
        add(ProductFilterOptionType.GENDER, product.gender)
        add(ProductFilterOptionType.COLOR, product.color)
        add(ProductFilterOptionType.CONDITION, product.condition)
    }
    return ProductFilter(options)
}

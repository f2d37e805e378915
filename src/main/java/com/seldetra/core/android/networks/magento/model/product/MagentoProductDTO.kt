package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.BaseProduct

/**
 * A product is kept only if it matches every filter type that has a selection, and any one
 * selected option within each such type. Example: with sizes {9, 10} and brand {X}, size 10 of
 * brand X stays and size 10 of brand Y is dropped.
 */
internal fun List<BaseProduct>.applyBaseFilter(
    filter: ProductFilter?,
): List<BaseProduct> {
    val filteredProducts = mutableListOf<BaseProduct>()
    val selectedSizesFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.SIZE && option.isSelected }
    val selectedBrandFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.BRAND && option.isSelected }
    val selectedColorFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.COLOR && option.isSelected }
    val selectedGenderFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.GENDER && option.isSelected }
    val condition = filter?.options?.filter { option -> option.type == ProductFilterOptionType.CONDITION && option.isSelected }

    // With nothing selected, the receiver itself is returned rather than a copy.
    if (!selectedSizesFilter.isNullOrEmpty()
        || !condition.isNullOrEmpty()
        || !selectedBrandFilter.isNullOrEmpty()
        || !selectedColorFilter.isNullOrEmpty()
        || !selectedGenderFilter.isNullOrEmpty()
    ) {
        forEach { product ->
            var shouldAdd = true
            if (!selectedSizesFilter.isNullOrEmpty()) {
                // Only the first size entry is compared; a product with no sizes compares as "".
                shouldAdd = shouldAdd && selectedSizesFilter.any { option ->
                    option.option == (product.size?.getOrNull(index = 0)?.value ?: "")
                }
            }
            if (!condition.isNullOrEmpty()) {
                shouldAdd = shouldAdd && condition.any { option ->
                    option.option == product.condition
                }
            }
            if (!selectedBrandFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedBrandFilter.any { option ->
                    option.option == product.brand
                }
            }
            if (!selectedColorFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedColorFilter.any { option ->
                    option.option == product.color
                }
            }
            if (!selectedGenderFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedGenderFilter.any { option ->
                    option.option == product.gender
                }
            }
            if (shouldAdd) filteredProducts.add(product)
        }
        return filteredProducts
    }
    return this
}

/**
 * Unlike applyBaseFilter, a product is kept if it matches either the selected sizes or the
 * selected conditions; only these two types are considered.
 */
internal fun List<GroupProductItem>.applyFilter(
    filter: ProductFilter?,
): List<GroupProductItem> {
    val filteredProducts = mutableListOf<GroupProductItem>()
    val condition = filter?.options?.filter { option -> option.type == ProductFilterOptionType.CONDITION && option.isSelected }
    val selectedSizesFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.SIZE && option.isSelected }
    // Returns the receiver unchanged when neither sizes nor conditions are selected.
    if (!selectedSizesFilter.isNullOrEmpty() || !condition.isNullOrEmpty()) {
        forEach { product ->
            var shouldAdd = false
            if (!selectedSizesFilter.isNullOrEmpty()) {
                if (selectedSizesFilter.any { option ->
                        option.option == (product.size?.getOrNull(index = 0)?.value ?: "")
                    }
                ) {
                    shouldAdd = true
                }
            }
            if (!condition.isNullOrEmpty()) {
                if (condition.any { option ->
                        option.option == product.condition
                    }
                ) {
                    shouldAdd = true
                }
            }
            if (shouldAdd) filteredProducts.add(product)
        }
        return filteredProducts
    }
    return this
}

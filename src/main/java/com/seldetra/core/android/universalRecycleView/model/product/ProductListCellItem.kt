/*
 * Catalog cell wrapping one product, spanning 6, half of the header cell's 12.
 */
package com.seldetra.core.android.universalRecycleView.model.product

import com.seldetra.core.android.base_ui.model.ProductItem

class ProductListCellItem(val productItem: ProductItem): CatalogCellItem {

    override val spanSize: Int
        get() = 6
}

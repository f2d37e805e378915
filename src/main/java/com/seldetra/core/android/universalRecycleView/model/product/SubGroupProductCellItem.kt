/*
 * Catalog cell built from a product and spanning 6, the same width as a product list cell.
 */
package com.seldetra.core.android.universalRecycleView.model.product

import com.seldetra.core.android.base_ui.model.ProductItem

class SubGroupProductCellItem(productItem: ProductItem): CatalogCellItem {

    override val spanSize: Int
        get() = 6
}

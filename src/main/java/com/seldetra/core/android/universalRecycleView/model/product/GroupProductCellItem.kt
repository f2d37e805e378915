/*
 * Catalog cell for the group header product, spanning 12, twice a product cell's 6.
 */
package com.seldetra.core.android.universalRecycleView.model.product

import com.seldetra.core.android.base_ui.model.ProductItem

class GroupProductCellItem(val productItem: ProductItem): CatalogCellItem {

    override val spanSize: Int
        get() = 12
}

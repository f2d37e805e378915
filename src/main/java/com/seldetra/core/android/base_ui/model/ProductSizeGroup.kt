/*
 * Groups product sizes under an id and name; the size list may be null.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.product.model.ProductSize

data class ProductSizeGroup(
    var groupId: Int? = null,
    var groupName: String? = null,
    var sizeList: MutableList<ProductSize>? = null
)

/*
 * Mutable holder for category, paging, total-count and spelling-suggestion values of a product
 * listing, all nullable and defaulting to null.
 */
package com.seldetra.core.android.base_ui.model

data class ProductsFilterPaginator(
    var categoryId: Int? = null,
    var pageSize: Int? = null,
    var currentPage: Int? = null,
    var totalProductCount: Int? = null,
    var suggestedSpelling: String? = null,
)

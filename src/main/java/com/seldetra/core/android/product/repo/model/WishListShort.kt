/*
 * Same shape as ProductViewedShort: a required sku plus an id defaulting to 0.
 */
package com.seldetra.core.android.product.repo.model

data class WishListShort(
    val id: Int = 0,
    val sku: String
)

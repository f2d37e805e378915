/*
 * Pairs a product sku with an id that defaults to 0 when omitted.
 */
package com.seldetra.core.android.product.repo.model

data class ProductViewedShort(
    val id: Int = 0,
    val sku: String
)

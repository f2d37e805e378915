/*
 * Holds a product SKU, empty by default, with an optional date.
 */
package com.seldetra.core.android.product.model

data class NotifyProduct(
    val sku: String = "",
    val date: String? = null
)

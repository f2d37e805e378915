/*
 * Product callbacks addressed by position, except openProductBySku, which takes a nullable SKU.
 */
package com.seldetra.core.android.base_ui.listener

interface ProductClickListener {
    fun addProductToWishList(position: Int)
    fun openProduct(position: Int)
    fun openProductBySku(sku: String?)
}

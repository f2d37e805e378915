/*
 * selectBundleSizeOption carries nullable option and link strings plus non-null productId and
 * quantity.
 */
package com.seldetra.core.android.base_ui.listener

interface ProductSizeClickListener {
    fun selectSize(position: Int)
    fun selectBundleSizeOption(optionId: String?, linkField: String?, linkValue: String?, productId: Int, quantity: Int)
}

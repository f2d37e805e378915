/*
 * Hosts a Compose screen inside a RecyclerView holder: bind replaces the ComposeView's content
 * with ProductRelatedBundleUI wrapped in AppTheme, full width, and passes it the item and the
 * listener.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import app.checkout.compose.AppTheme

import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRelatedBundleUI
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder

class SectionRelatedBundleViewHolder(
    private val composeView: ComposeView,
    private val listener: ProductPageListener
): BaseViewHolder<ProductItemMV>(composeView) {

    override fun bind(item: ProductItemMV) {
        // setContent runs again on each bind, so the composition always shows the latest bound
        // item.
        composeView.setContent {
            AppTheme {
                ProductRelatedBundleUI(
                    modifier = Modifier.fillMaxWidth(),
                    productItem = item,
                    listener = listener
                )
            }
        }
    }
}

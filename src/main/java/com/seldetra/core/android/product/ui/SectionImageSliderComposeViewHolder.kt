package com.seldetra.core.android.product.ui

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductImageSliderUI
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.product.model.ProductItemMV

/**
 * The image slider row of the product page, drawn by ProductImageSliderUI inside the row's
 * ComposeView; the slider pages belong to the fragment that shows the page.
 */
class SectionImageSliderComposeViewHolder(
    private val composeView: ComposeView,
    private val listener: ProductPageListener
) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: ProductItemMV) {
        composeView.setContent {
            ProductImageSliderUI(
                item = item,
                productPageListener = listener,
                hostFragment = remember { composeView.findFragment() },
                uiConfig = null,
                absoluteAdapterPosition = absoluteAdapterPosition
            )
        }
    }
}

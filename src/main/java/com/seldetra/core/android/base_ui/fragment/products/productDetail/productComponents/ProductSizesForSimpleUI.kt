/*
 * Shows a single size line for a simple product. It scans the product's sizes and keeps the label
 * of the last one with a positive quantity. That label is printed as "SIZE: <label>" in the shared
 * size-section layout, with the size list hidden.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout.compose.AppTheme
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.ProductSize

@Composable
fun ProductSizesForSimpleUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV
) {
    AndroidViewBinding(factory = ProductSectionSizeBinding::inflate)  {
        val sizes = arrayListOf<ProductSize>()

        // Throws if the view model has no product item, so callers must pass one with productItem
        // set.
        val productItem = item.productItem!!
        var sizeLabel = ""
        val inStockSizes = arrayListOf<ProductSize>()
        for (size in productItem.size ?: listOf()) {
            // A size counts as in stock only with a non-null quantity above zero; a null qty maps
            // to -1 and is skipped.
            if (size.qty != null && (size.qty ?: -1) > 0) {
                inStockSizes.add(size)
                // Each in-stock size overwrites the label, so the last one wins: sizes S, M, L
                // with qty 0, 3, 5 leave "L", and with none in stock the text reads "SIZE: ".
                sizeLabel = size.sizeLabel ?: ""
            }
            sizes.add(size)
        }

        rvSizes.visibility = GONE
        availableSizeLabel.visibility = VISIBLE
        availableSizeLabel.text = "SIZE: $sizeLabel"
    }
}

@Preview(showBackground = true)
@Composable
fun ProductSizesForSimpleUIPreview() {
    AppTheme {

    }
}

/*
 * Embeds the size-chart section's XML layout into Compose by inflating its view binding through
 * AndroidViewBinding, whose update block can run again on each recomposition.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionSizeChartBinding

@Composable
fun ProductSizeChartUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    productPageListener: ProductPageListener
) {
    AndroidViewBinding(factory = ProductSectionSizeChartBinding::inflate) {
    }
}

/**
 * Design-time preview rendered inside the app theme.
 */
@Preview(showBackground = true)
@Composable
fun ProductSizeChartUIPreview() {
    AppTheme {

    }
}

/*
 * Renders the no-promo block of a product page. It inflates the ProductSectionNoBlockBinding
 * layout through Compose's AndroidViewBinding and hands the binding to a private binder function.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding
import app.checkout.compose.AppTheme

// region Composable
@Composable
fun ProductNoPromoBlockUI(
    modifier: Modifier = Modifier,
    item: ProductItem
) {
    AndroidViewBinding(ProductSectionNoBlockBinding::inflate) {
        // This sits in the update block, so it runs after the first inflation and again each time
        // this composable recomposes.
        bindNoPromoBlock(this)
    }
}
// endregion
// region Binder
private fun bindNoPromoBlock(
    binding: ProductSectionNoBlockBinding
) {

}
// endregion
@Preview(showBackground = true, widthDp = 360)
@Composable
fun ProductNoPromoBlockUIPreview() {
    AppTheme {

    }
}

/*
 * Shows a product error section through view binding. It writes the error text into the layout's
 * text view when one is given.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionErrorBinding

@Composable
fun ProductErrorUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    errorText: String?
    ){
    AndroidViewBinding(ProductSectionErrorBinding::inflate,
        update = {
            if (errorText != null) {
                // A null errorText leaves the view's current text untouched, whether that is the
                // layout default or the text from an earlier update.
                text.text = errorText
            }
        }
        )
}

@Preview(showBackground = true)
@Composable
fun ProductErrorUIPreview() {
    AppTheme {
    }
}

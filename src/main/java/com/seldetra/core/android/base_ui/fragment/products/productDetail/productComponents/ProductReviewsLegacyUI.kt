/*
 * Embeds the legacy product reviews layout in Compose by inflating it through its generated view
 * binding, and previews it in light and dark themes.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.runtime.Composable
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding

@Composable
fun ProductReviewsLegacyUI(
    modifier: Modifier = Modifier,
    item: ProductItem
) {
    // The factory inflates FragmentProductPageReviewsBinding once and the binding is kept across
    // recompositions; the update lambda sets no views, so the section appears exactly as inflated.
    AndroidViewBinding(
        factory = FragmentProductPageReviewsBinding::inflate,
        update = {}
    )
}

/**
 * Renders the section in both light and dark themes inside AppTheme, using a default
 * ProductItem.
 */
@PreviewLightDark
@Composable
fun ProductReviewsLegacyUIPreview() = AppTheme {
    ProductReviewsLegacyUI(item = ProductItem())
}

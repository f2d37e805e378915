/*
 * Declares the release-timer section of the product detail screen as a composable. It receives the
 * product item, a page listener and a release-timer listener, and has a preview wrapped in
 * AppTheme.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import app.checkout.compose.AppTheme

@Composable
fun ProductNewReleaseTimerUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    listener: ProductPageListener,
    releaseTimerListener: ReleaseTimerListener,
) {
}

/**
 * The preview is fixed at a 360dp width and renders only the AppTheme wrapper.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun ProductNewReleaseTimerUIPreview() {
    AppTheme {

    }
}

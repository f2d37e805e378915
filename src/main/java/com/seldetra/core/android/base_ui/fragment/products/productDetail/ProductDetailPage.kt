/*
 * Builds the product detail screen in Compose as a column holding a platform toolbar view and,
 * while the view model reports loading, a progress spinner. The loading flag is collected as
 * state, so every new value from the view model recomposes the column and shows or hides the
 * spinner. The toolbar view is created once by the AndroidView factory, and the caller's setup
 * callback configures it in the update step.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import app.checkout.compose.AppTheme

/**
 * Wraps empty content in the app theme, so this composable draws nothing of its own.
 */
@Composable
fun ProductComponents() {
    AppTheme {
    }
}

@Composable
fun ProductDetailPage(
    modifier: Modifier,
    viewModel: ProductDetailViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onRefresh: () -> Unit,
    onHideKeyboard: () -> Unit,
    onNotifyAnalytics: (ProductItem, String) -> Unit,
    onOpenReleaseInfo: () -> Unit,
    onSelectProductSize: (ProductItem, ProductSize) -> Unit,
    onDeselectRelatedBundleSize: (ProductItem, RelatedProductMV) -> Unit,
    onSelectRelatedBundleSize: (ProductItem, RelatedProductMV) -> Unit,
    onOpenProductDetailBySku: (String) -> Unit,
    onRemoveFromWishList: (ProductItem) -> Unit,
    onAddToWishList: (ProductItem) -> Unit,
    onOpenLoginActivity: () -> Unit,
    onShowPickUpInventory: (ProductItem) -> Unit,
    onOpenSizeChart: (ProductItem) -> Unit,
    onShowAffirmModal: (ProductItem, Float) -> Unit,
    onOpenAddReviewDialog: (ProductItem) -> Unit,
    onOpenReviewListLarge: (ProductItem) -> Unit,
    onOpenBrandPage: (ProductItem) -> Unit,
    onApplyGiftCardDescription: (ProductItem, GiftCardDescriptionMV) -> Unit,
    onOpenCustomerPhoto: (ProductItem, CustomerPhoto) -> Unit,
    onEstimateBundle: (ProductItem, List<BundleProductOption>) -> Unit,
) {
    // The subscription to the view model's flow lasts only while this page is in composition, and
    // each emitted value triggers a recomposition.
    val isLoading by viewModel.isLoading().collectAsState()
    val scope = rememberCoroutineScope()

    // The surface gives the column its themed background and content colors.
    Surface {
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            // The factory wraps the context with ToolbarStyle before building the toolbar, so the
            // style's attributes apply at inflation. Update then hands the created toolbar to
            // setupBackToolbarDefaults.
            AndroidView(
                factory = { context ->
                    SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                },
                update = { toolbar ->
                    setupBackToolbarDefaults(toolbar)
                }
            )

            // The spinner shows only when the value equals true. Its top padding is a third of the
            // screen height in dp, so a 900dp-tall screen gives 300dp, with a fixed 25dp size.
            if (isLoading == true) {
                // Indicator sits a third of the screen height below the toolbar
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = (LocalConfiguration.current.screenHeightDp.toFloat() / 3).dp)
                        .size(25.dp)
                )
            }
        }
    }
}

package com.seldetra.core.android.product.ui

import androidx.compose.runtime.Composable
import app.checkout.compose.AppTheme

internal object AddToCartProgressThemedSurface {
  @Composable
  operator fun invoke() {
      // progressSurface is wrapped in AppTheme, with false as the first argument.
      AppTheme(false, ComposableSingletonsAddToCartProgressDialog.progressSurface)
  }
}

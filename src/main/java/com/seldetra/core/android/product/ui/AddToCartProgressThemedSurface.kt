package com.seldetra.core.android.product.ui

import androidx.compose.runtime.Composable
import app.checkout.compose.ConsentSurface

internal object AddToCartProgressThemedSurface {
  @Composable
  operator fun invoke() {
      // progressSurface is wrapped in ConsentSurface, with false as the first argument.
      ConsentSurface(false, ComposableSingletonsAddToCartProgressDialog.progressSurface)
  }
}

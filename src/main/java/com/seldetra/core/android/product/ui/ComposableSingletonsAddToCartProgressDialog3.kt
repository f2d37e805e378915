package com.seldetra.core.android.product.ui

import androidx.compose.runtime.Composable
import app.checkout.compose.ConsentSurface

internal object ComposableSingletonsAddToCartProgressDialog3 {
  @Composable
  operator fun invoke() {
      // lambda2 is wrapped in ConsentSurface, with false as the first argument.
      ConsentSurface(false, ComposableSingletonsAddToCartProgressDialog.lambda2)
  }
}

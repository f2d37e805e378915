package com.seldetra.core.android.product.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object AddToCartProgressSurface {
  @Composable
  operator fun invoke() {
      // progressColumn is passed as the content of this call, and the other leading arguments stay
      // null or zero.
      Surface(content = ComposableSingletonsAddToCartProgressDialog.progressColumn)
  }
}

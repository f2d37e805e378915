package com.seldetra.core.android.product.ui

import androidx.compose.runtime.Composable

/**
 * The pieces nest: themedSurface wraps progressSurface, and progressSurface wraps progressColumn.
 */
internal object ComposableSingletonsAddToCartProgressDialog {
  internal val progressColumn: @Composable () -> Unit =
      { AddToCartProgressColumn() }

  internal val progressSurface: @Composable () -> Unit =
      { AddToCartProgressSurface() }

  internal val themedSurface: @Composable () -> Unit =
      { AddToCartProgressThemedSurface() }
}

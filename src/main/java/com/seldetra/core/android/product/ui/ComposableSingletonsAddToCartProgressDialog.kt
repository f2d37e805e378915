package com.seldetra.core.android.product.ui

import androidx.compose.runtime.Composable

/**
 * The pieces nest: lambda3 wraps lambda2, and lambda2 wraps lambda1, which is the progress column.
 */
internal object ComposableSingletonsAddToCartProgressDialog {
  internal val lambda1: @Composable () -> Unit =
      { ComposableSingletonsAddToCartProgressDialog1() }

  internal val lambda2: @Composable () -> Unit =
      { ComposableSingletonsAddToCartProgressDialog2() }

  internal val lambda3: @Composable () -> Unit =
      { ComposableSingletonsAddToCartProgressDialog3() }
}

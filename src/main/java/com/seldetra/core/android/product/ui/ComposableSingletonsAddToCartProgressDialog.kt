package com.seldetra.core.android.product.ui

import kotlin.jvm.functions.Function2
import U0.c_2

/**
 * The pieces nest: lambda3 wraps lambda2, and lambda2 wraps lambda1, which is the progress column.
 */
internal object ComposableSingletonsAddToCartProgressDialog {
  internal val lambda1: Function2<M0.m, Int, Unit> =
      c_2(-1998615628,
      ComposableSingletonsAddToCartProgressDialog1, false)

  internal val lambda2: Function2<M0.m, Int, Unit> =
      c_2(458822617,
      ComposableSingletonsAddToCartProgressDialog2, false)

  internal val lambda3: Function2<M0.m, Int, Unit> =
      c_2(446099272,
      ComposableSingletonsAddToCartProgressDialog3, false)
}

/*
 * Holds one shared function value, lambda1, built once by passing ComposableSingletonsProductsUI1
 * to c_2.
 */
package com.seldetra.core.android.product.ui

import kotlin.jvm.functions.Function2
import U0.c_2

internal object ComposableSingletonsProductsUI {
  internal val lambda1: Function2<M0.m, Int, Unit> =
      c_2(1133027236, ComposableSingletonsProductsUI1, false)
}

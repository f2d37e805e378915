package com.seldetra.core.android.product.ui

import M0.h_2
import M0.p_2
import kotlin.jvm.functions.Function2
import app.checkout.compose.ConsentSurface

internal object ComposableSingletonsAddToCartProgressDialog3 : Function2<M0.m, Int, Unit> {
  @h_2
  override fun invoke(composer: M0.m, changed: Int) {
    if ((changed and 0x3) == 0x2 && (composer as p_2).B()) {
      (composer as p_2).R()
    } else {
      // lambda2 is wrapped in ConsentSurface.Themed, with false as the first argument.
      ConsentSurface.Themed(false, ComposableSingletonsAddToCartProgressDialog.lambda2, composer, 0x30, 0x1)
    }
  }
}

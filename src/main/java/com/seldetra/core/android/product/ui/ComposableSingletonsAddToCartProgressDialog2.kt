package com.seldetra.core.android.product.ui

import I0.N2_2
import M0.h_2
import M0.p_2
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsAddToCartProgressDialog2 : Function2<M0.m, Int, Unit> {
  @h_2
  override fun invoke(composer: M0.m, changed: Int) {
    if ((changed and 0x3) == 0x2 && (composer as p_2).B()) {
      (composer as p_2).R()
    } else {
      // lambda1 is passed as the content of this call, and the other leading arguments stay null
      // or zero.
      N2_2.a(null, null, 0L, 0L, 0f, 0f, null, ComposableSingletonsAddToCartProgressDialog.lambda1, composer, 0xc00000, 0x7f)
    }
  }
}

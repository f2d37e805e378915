/*
 * Each invoke either draws CMSProductItem for a fixed sample product or calls the composer's R()
 * instead.
 */
package com.seldetra.core.android.product.ui

import M0.h_2
import M0.p_2
import com.seldetra.core.android.product.model.BaseProduct
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsProductsUI1 : Function2<M0.m, Int, Unit> {
  @h_2
  override fun invoke(composer: M0.m, changed: Int) {
    // For example, changed = 6 gives 6 and 3 = 2, so R() runs whenever B() is true.
    if ((changed and 0x3) == 0x2 && (composer as p_2).B()) {
      (composer as p_2).R()
    } else {
      CMSProductItem(null, BaseProduct("test_sku", "test product name", "test brand", "te", "99.99", "50.50", "Black", null, null, true), 0, composer, 0x180, 0x1)
    }
  }
}

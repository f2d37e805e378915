package com.seldetra.core.android.product.ui

import A8.K_2
import G5.M_2
import I0.n2_2
import M0.h_2
import M0.j0_2
import M0.p_2
import Z0.s_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import g1.q_2
import kotlin.jvm.functions.Function2
import o0.i_2
import o0.t_2
import app.checkout.compose.TextComposables

internal object ComposableSingletonsAddToCartProgressDialog1 : Function2<M0.m, Int, Unit> {
  @h_2
  override fun invoke(composer: M0.m, changed: Int) {
    // Drawing happens in the else branch. It is skipped only when the low two bits of changed
    // equal 2 and the composer check passes.
    if ((changed and 0x3) == 0x2 && (composer as p_2).B()) {
      (composer as p_2).R()
    } else {
      // Label colour follows the system dark theme setting
      val color = if (K_2.c(composer)) q_2.f
      else q_2.b
      val fill: FillElement = androidx.compose.foundation.layout.d_2.a
      // The same 16 goes to the outer modifier and to the gap between the indicator and the label.
      val spacing = 16f
      val modifier: s_2 = c_2.j(fill, spacing)
      val measurePolicy: t_2 = o0.s_2.a(i_2.c, Z0.d_2.n, composer, 48)
      val composerImpl = composer as p_2
      val keyHash = composerImpl.P
      val localMap: j0_2 = composerImpl.m()
      val materializedModifier: s_2 = Z0.a_2.c(composer, modifier)
      val factory: y1.j_2 = y1.k_2.b
      val applier: M_2 = composerImpl.a
      // Column node: progress indicator, spacer and label
      composerImpl.b0()
      if (composerImpl.O) {
        composerImpl.l(factory)
      } else {
        composerImpl.l0()
      }
      M0.b_2.j(composer, measurePolicy, y1.k_2.f)
      M0.b_2.j(composer, localMap, y1.k_2.e)
      val setKeyHash: y1.i_2 = y1.k_2.g
      if (composerImpl.O || composerImpl.L() != keyHash) {
        androidx.recyclerview.widget.i_2.u(keyHash, composerImpl, keyHash, setKeyHash)
      }

      M0.b_2.j(composer, materializedModifier, y1.k_2.d)

      val base = Z0.p_2.d

      // The indicator is sized with 25 on the base modifier, and the spacer after it uses spacing.
      n2_2.a(0f, 0, 6, 30, 0L, 0L, composer, androidx.compose.foundation.layout.d_2.m(base, 25f))
      o0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(base, spacing))

      // The label text is fixed, and its colour is the dark-theme choice made above.
      TextComposables.AppText(null, "Adding Item to Your Cart...", 0L, color, null, null, 0, 0L, 0L, 0, composer, 48, 0x3f5)

      // This closes the column node begun above, so every child call must come before it.
      composerImpl.p(true)
    }
  }
}

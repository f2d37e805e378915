/*
 * Renders a composable passed to t2.l with two pieces: a dismiss callback and content from d_2.d
 * built around `CartUIKt$CartUIProduct$12$2` with textColor. The callback is made at most once per
 * stored slot and reused from L(). When invoked, it passes showDeleteDialog and false to
 * ``CartUIKt.`CartUIProduct$lambda$140` ``.
 */
package com.seldetra.core.android.cart

import I0.t2
import M0.c0_2
import M0.h_2
import M0.l_2
import M0.p_2
import U0.d_2

internal class CartUIProduct12(
    private val showDeleteDialog: c0_2,
    private val textColor: Long,
) : (M0.m?, Int) -> Unit {
    @h_2
    override fun invoke(composer: M0.m?, changed: Int) {
        // nothing changed and the composer may skip: jump to the end of the group
        if (changed and 3 == 2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        val composerImpl = composer as p_2
        composerImpl.X(-1003340829)
        // remember the dismiss callback across recompositions
        var remembered = composerImpl.L()
        // A new lambda is built and handed to i0 only when L() returns exactly l_2.a; any other
        // returned object is used as is.
        if (remembered === l_2.a) {
            remembered = { dismissDeleteDialog(showDeleteDialog) }
            composerImpl.i0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onDismissRequest = remembered as () -> Unit
        composerImpl.p(false)
        t2.l(
            onDismissRequest, null, false, null, null, null,
            d_2.d(-377658294, `CartUIKt$CartUIProduct$12$2`(textColor), composerImpl),
            composerImpl, 805306374
        )
    }

    companion object {
        /**
         * Always passes false, whatever state showDeleteDialog holds.
         */
        private fun dismissDeleteDialog(showDeleteDialog: c0_2) {
            CartUIKt.`CartUIProduct$lambda$140`(showDeleteDialog, false)
        }
    }
}

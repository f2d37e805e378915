/*
 * Draws the "⋯" character through m3.b at a size of Y5_2.c(20). The color depends on isLoading:
 * while loading, the fixed value 4291875024L is passed through I_2.d; otherwise the caller's
 * textColor is used. Nothing is cached, so the font size and color are recomputed on every
 * invocation.
 */
package com.seldetra.core.android.cart

import I0.m3
import M0.h_2
import M0.p_2
import N1.t_2
import g1.I_2
import app.checkout.compose.Y5_2

internal class CartUIProductEllipsis(
    private val isLoading: Boolean,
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
        val compactFontSize = Y5_2.c(20)
        m3.b(
            "⋯",
            null,
            if (isLoading) I_2.d(4291875024L) else textColor,
            compactFontSize,
            null,
            t_2.X,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            199686,
            0,
            131026,
        )
    }
}

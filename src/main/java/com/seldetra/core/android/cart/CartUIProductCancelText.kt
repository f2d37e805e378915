/*
 * Supplies button content by passing the fixed label "Cancel", the color given at construction and
 * Y5_2.c(14) to S4_2.m. When $changed masked with 0x11 equals 16 and composer.B() returns true, it
 * calls composer.R() and returns without calling S4_2.m.
 */
package com.seldetra.core.android.cart

import M0.m
import M0.p_2

import kotlin.jvm.functions.Function3

import o0.t0_2

import app.checkout.compose.S4_2
import app.checkout.compose.Y5_2

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PropertyName", "UnusedVariable", "VariableNaming")
internal class CartUIProductCancelText(
    private val `$textColor`: Long,
) : Function3<t0_2, m?, Int, Unit> {

    override operator fun invoke(`$this$TextButton`: t0_2, `$composer`: m?, `$changed`: Int) {
        if ((`$changed` and 0x11) == 16) {
            val composer = `$composer` as p_2
            if (composer.B()) {
                composer.R()
                return
            }
        }
        S4_2.m(
            null,
            "Cancel",
            Y5_2.c(14),
            `$textColor`,
            null,
            null,
            0,
            0L,
            0L,
            0,
            `$composer`,
            432,
            1009
        )
    }
}

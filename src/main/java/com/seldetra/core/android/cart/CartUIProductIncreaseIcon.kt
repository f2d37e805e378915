/*
 * Draws a quantity-increase icon through h1_2.b. The "Filled.Add" vector is built on the first
 * call with the O6.c_2 path helper and stored in the shared X2_2.a field. The description is
 * always "Increase quantity", since this class takes no quantity. The tint switches to
 * counterDisableTextColor while isLoading is true.
 */
package com.seldetra.core.android.cart

import A8.X2_2
import I0.h1_2
import M0.h_2
import M0.p_2
import g1.O
import m1.J_2
import m1.e_2

internal class CartUIProductIncreaseIcon(
    private val isLoading: Boolean,
    private val counterTextColor: Long,
    private val counterDisableTextColor: Long,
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
        // the "Filled.Add" vector is built once and cached
        var addIcon: m1.g_2? = X2_2.a
        // Built only while X2_2.a is null, and the result is stored there right after, so later
        // invocations draw the stored vector.
        if (addIcon == null) {
            val builder = e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPathData = J_2.a
            val fill = O(g1.q_2.b)
            val path = O6.c_2(2)
            path.p(19.0f, 13.0f)
            path.m(-6.0f)
            path.t(6.0f)
            path.m(-2.0f)
            path.t(-6.0f)
            path.l(5.0f)
            path.t(-2.0f)
            path.m(6.0f)
            path.s(5.0f)
            path.m(2.0f)
            path.t(6.0f)
            path.m(6.0f)
            path.t(2.0f)
            path.f()
            // The commands recorded on path are read from path.a and added to the builder with the
            // fill before b() produces the vector.
            e_2.a(builder, path.a, fill)
            addIcon = builder.b()
            X2_2.a = addIcon
        }
        // Unlike the decrease icon, the description here never varies; only the color follows
        // isLoading.
        h1_2.b(
            addIcon,
            "Increase quantity",
            null,
            if (isLoading) counterDisableTextColor else counterTextColor,
            composer,
            48,
            4
        )
    }
}

/*
 * Draws a quantity-decrease icon through h1_2.b. The "Filled.Remove" vector is built from six path
 * nodes on the first call and stored in the shared u3_2.a field. The content description depends
 * on quantity. The tint switches to counterDisableTextColor while isLoading is true.
 */
package com.seldetra.core.android.cart

import A8.u3_2
import I0.h1_2
import M0.h_2
import M0.p_2
import g1.O
import m1.A_2
import m1.J_2
import m1.e_2
import m1.k_2
import m1.o_2
import m1.u_2

internal class CartUIProductDecreaseIcon(
    private val quantity: Int,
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
        // the "Filled.Remove" vector is built once and cached
        var removeIcon: m1.g_2? = u3_2.a
        // Built only while u3_2.a is null, and stored back into it right after, so the builder and
        // path list are not rebuilt once set.
        if (removeIcon == null) {
            val builder = e_2("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPathData = J_2.a
            val fill = O(g1.q_2.b)
            val pathNodes = ArrayList<Any>(32)
            pathNodes.add(o_2(19.0f, 13.0f))
            pathNodes.add(m1.m(5.0f))
            pathNodes.add(A_2(-2.0f))
            pathNodes.add(u_2(14.0f))
            pathNodes.add(A_2(2.0f))
            pathNodes.add(k_2.c)
            e_2.a(builder, pathNodes, fill)
            removeIcon = builder.b()
            u3_2.a = removeIcon
        }
        // Only an exact 1 gives "Remove item"; for example, quantity 0, 2 or 5 all give "Decrease
        // quantity".
        val string: String = if (quantity == 1) "Remove item" else "Decrease quantity"
        // The same cached vector is drawn in both states; only the color argument changes with
        // isLoading.
        h1_2.b(
            removeIcon,
            string,
            null,
            if (isLoading) counterDisableTextColor else counterTextColor,
            composer,
            0,
            4
        )
    }
}

/*
 * Sets visibleState to whether the bounds from g0_2.f have b below threshold and d above zero.
 */
package app.cms.pager

import M0.c0_2
import kotlin.Unit
import w1.u_2
import w1.g0_2

class VisibleAreaChecker(
    val visibleState: c0_2<Boolean>,
    val threshold: Float
) : Function1<u_2, Unit> {
    override fun invoke(p1: u_2) {
        val rect = g0_2.f(p1)
        val isVisible = rect.b < threshold && rect.d > 0
        visibleState.setValue(isVisible)
    }
}

/*
 * Same steps as AutocompleteStartEndAction: a call with start or end null stores the new e2.p_2
 * value in both, and once both are set, calls pass it to channel.m.
 */
package com.seldetra.core.android.search.autocomplete

import M0.c0_2
import Xe.l_2
import e2.j_2

class TermStartEndAction(
    private val scope: j_2,
    private val start: c0_2<Any?>,
    private val end: c0_2<Any?>,
    private val channel: l_2<Any?>
) : Function0<Unit> {
    override fun invoke() {
        val chainRef = e2.p_2(scope.a.z_4())
        if (start.value != null && end.value != null) {
            channel.m(chainRef)
        } else {
            start.value = chainRef
            end.value = start.value
        }
    }
}

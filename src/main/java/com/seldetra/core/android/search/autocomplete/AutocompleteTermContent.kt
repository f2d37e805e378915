/*
 * Function object invoked with composer and an int flag; it captures term, textColor, the
 * paddings, start, end, channel and onRemoveTerm, and invoke writes contentTracker after an
 * early-exit check.
 */
package com.seldetra.core.android.search.autocomplete

import M0.c0_2
import M0.h_2
import M0.m
import M0.p_2
import Xe.l_2
import e2.j_2

import y1.y0_2

class AutocompleteTermContent(
    private val contentTracker: c0_2<Any?>,
    compositionSource: y0_2,
    private val scope: j_2,
    private val channel: l_2<Any?>,
    private val start: c0_2<Any?>,
    private val end: c0_2<Any?>,
    private val paddingStart: Float,
    private val term: String,
    private val textColor: Long,
    private val paddinEnd: Float,
    private val onRemoveTerm: (String) -> Unit
): Function2<m, Int, Unit> {
    var compositionSource: y0_2? = null

    @h_2
    override fun invoke(composer: m, i: Int) {
        // When the low two bits of i equal 2 and B() is true, only R() runs and contentTracker is
        // left untouched.
        if ((i and 3) == 2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        contentTracker.value = Unit
        throw NullPointerException()
    }

}

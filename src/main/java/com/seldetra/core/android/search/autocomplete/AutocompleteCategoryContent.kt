package com.seldetra.core.android.search.autocomplete

import M0.c0_2
import M0.h_2
import M0.m
import M0.p_2
import Xe.l_2
import e2.j_2

import com.seldetra.core.android.product.model.Category

import y1.y0_2

class AutocompleteCategoryContent(
    private val contentTracker: c0_2<Any?>,
    compositionSource: y0_2,
    private val scope: j_2,
    private val channel: l_2<Any?>,
    private val start: c0_2<Any?>,
    private val end: c0_2<Any?>,
    private val horizontalPadding: Float,
    private val category: Category,
    private val textColor: Long,
): Function2<m, Int, Unit> {
    var compositionSource: y0_2? = null

    @h_2
    override fun invoke(composer: m, i: Int) {
        // The early return is possible only when the low two bits of i equal 2, and then only if
        // B() returns true.
        if ((i and 3) == 2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        // The tracker is written on every pass that does not return early.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}

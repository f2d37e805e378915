/*
 * Passes each receiver scope, plus the measurables and placeableMap captured at construction,
 * straight to measurer.e with no other work.
 */
package com.seldetra.core.android.search.autocomplete

import e2.o_2

import w1.Y_2

class ConstraintMeasureAction(
    private val measurer: o_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : Function1<Y_2, Unit> {
    override fun invoke(scope: Y_2) {
        measurer.e(scope, measurables, placeableMap)
    }
}

/*
 * Content function that emits a clickable icon only while term is non-empty; the click calls
 * onMakeAutocomplete with an empty string.
 */
package com.seldetra.core.android.search.autocomplete

import A8.f3_2

import I0.h1_2

import M0.h_2
import M0.m
import M0.p_2

import g1.q_2

class SearchClearButtonContent(
    private val term: String,
    private val onMakeAutocomplete: (String) -> Unit
) : Function2<m, Int, Unit> {
    @h_2
    override fun invoke(composer: m, i: Int) {
        if ((i and 3) == 2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        // An empty term emits nothing, so no click lambda is cached on that pass.
        if (term.length > 0) {
            val icon = f3_2.a()
            val tint = q_2.b
            val composerImpl = composer as p_2
            composerImpl.X(-755946208)
            val changed = composerImpl.g(onMakeAutocomplete)
            var remembered = composerImpl.L()
            // The lambda is rebuilt and stored via i0 only when g reports that onMakeAutocomplete
            // changed or L() returned M0.l_2.a; otherwise the cached one is reused.
            if (changed || remembered === M0.l_2.a) {
                // Passes "" rather than term, so the click never depends on the text shown.
                remembered = { onMakeAutocomplete("") }
                composerImpl.i0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as Function0<Unit>
            composerImpl.p(false)
            h1_2.b(
                icon,
                "",
                androidx.compose.foundation.c_2.c(Z0.p_2.d, false, null, onClick, 7),
                tint,
                composerImpl,
                3120,
                0
            )
        }
    }
}

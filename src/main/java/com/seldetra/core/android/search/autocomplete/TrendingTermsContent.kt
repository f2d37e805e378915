/*
 * Content function emitting one clickable entry per query in trending.value, with nothing emitted
 * when the value is null; a click calls viewModel.onSetSearchTerm and then onDoSearch, both with
 * the query's searchQuery.
 */
package com.seldetra.core.android.search.autocomplete

import M0.W0_2
import M0.h_2
import M0.m
import M0.p_2

import androidx.compose.foundation.layout.d_2

import com.seldetra.core.android.networks.searchspring.SPQuery

import o0.U_2

import app.checkout.compose.S4_2
import app.checkout.compose.Y5_2

class TrendingTermsContent(
    private val trending: W0_2<Iterable<SPQuery>?>,
    private val viewModel: SPAutocompleteViewModel,
    private val onDoSearch: (String) -> Unit
) : Function3<U_2, m, Int, Unit> {
    @h_2
    override fun invoke(scope: U_2, composer: m, i: Int) {
        // Masks i with 0x11 and compares with 16, unlike the 3 and 2 in SearchClearButtonContent;
        // a match with B() true runs only R().
        if ((i and 0x11) == 16) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        val terms = trending.value
        if (terms != null) {
            for (query in terms) {
                val searchQuery = query.searchQuery
                val composerImpl = composer as p_2
                // X(685216974) and the p(false) after the if both run for every query, skipped
                // ones included, so their call counts match on each pass.
                composerImpl.X(685216974)
                // Terms without a query text are skipped
                if (searchQuery != null) {
                    val modifier = androidx.compose.foundation.layout.c_2.j(d_2.f(d_2.u(Z0.p_2.d), 45f), 4f)
                    composerImpl.X(663297196)
                    // Uses or, not ||, so all three checks always run; the cached lambda is
                    // replaced when any check reports a change or L() returned M0.l_2.a.
                    val changed = composerImpl.i(viewModel) or composerImpl.g(query) or composerImpl.g(onDoSearch)
                    var remembered = composerImpl.L()
                    if (changed || remembered === M0.l_2.a) {
                        // Re-reads query.searchQuery at click time instead of using the local, and
                        // sets the view model's term before onDoSearch runs.
                        remembered = {
                            viewModel.onSetSearchTerm(query.searchQuery)
                            onDoSearch(query.searchQuery)
                        }
                        composerImpl.i0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    S4_2.c(
                        androidx.compose.foundation.c_2.c(modifier, false, null, onClick, 7),
                        query.searchQuery,
                        Y5_2.c(14),
                        8,
                        w0.f_2.a(10),
                        composerImpl,
                        28032
                    )
                }
                composerImpl.p(false)
            }
        }
    }
}

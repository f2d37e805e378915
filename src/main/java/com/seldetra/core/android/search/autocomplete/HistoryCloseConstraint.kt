/*
 * Applies the same four links and two e2.n("spread") settings as CategoryChevronConstraint, except
 * that constrainAs.f is tied to closeBtn.c.
 */
package com.seldetra.core.android.search.autocomplete

import P5.e_2
import P5.l_2
import e2.c_2
import e2.d_2

class HistoryCloseConstraint(
    private val closeBtn: d_2
) : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        l_2.n(constrainAs.d, constrainAs.c.c)
        e_2.s(constrainAs.e, constrainAs.c.d)
        e_2.s(constrainAs.g, constrainAs.c.f)
        l_2.n(constrainAs.f, closeBtn.c)
        constrainAs.a(e2.n("spread"))
        constrainAs.h.setValue(constrainAs, c_2.j[0], e2.n("spread"))
    }
}

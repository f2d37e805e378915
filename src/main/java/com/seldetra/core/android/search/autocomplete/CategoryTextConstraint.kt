/*
 * Same steps as CategoryChevronConstraint without the d and chevronIcon links: f goes to
 * constrainAs.c.e, and only a receives e2.n("spread").
 */
package com.seldetra.core.android.search.autocomplete

import P5.e_2
import P5.l_2
import e2.c_2

class CategoryTextConstraint : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        l_2.n(constrainAs.f, constrainAs.c.e)
        e_2.s(constrainAs.e, constrainAs.c.d)
        e_2.s(constrainAs.g, constrainAs.c.f)
        constrainAs.a(e2.n("spread"))
    }
}

package com.seldetra.android.views.fragment.raffle

import android.view.View

import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment

import kotlin.jvm.internal.Ref

// Click listener of the product page's raffle buttons; caseIndex selects which handler receives
// target and payload. The other screens this listener once served wire their clicks themselves.
class RaffleClickHandler(val caseIndex: Int, val target: Any, val payload: Any) : View.OnClickListener {
    /**
     * The casts throw ClassCastException if target and payload do not match the types this
     * caseIndex expects.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            // A Ref.ObjectRef is passed so the handler reads its current value at click time, not
            // when the listener was built.
            5 -> BaseProductDetailFragment.onRaffleOptionConfirmed(target as BaseProductDetailFragment, payload as Ref.ObjectRef<*>, v)
            6 -> BaseProductDetailFragment.onTextOptionClick(target as BaseProductDetailFragment, payload as String, v)
        }
    }
}

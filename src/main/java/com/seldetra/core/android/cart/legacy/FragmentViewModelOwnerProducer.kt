package com.seldetra.core.android.cart.legacy

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner of its view models. */
class FragmentViewModelOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so the view model owner never changes.
     */
    override fun invoke(): Fragment = fragment
}

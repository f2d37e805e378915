package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment

// Producer for Fragment as a ViewModelStoreOwner
class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}

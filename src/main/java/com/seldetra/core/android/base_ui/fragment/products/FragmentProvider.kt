package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment

/**
 * Default owner producer for a `viewModels` delegate: provides the fragment itself.
 *
 * @param fragment Fragment the delegate belongs to.
 */
private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the fragment given at construction on every call.
     */
    override fun invoke() = fragment
}

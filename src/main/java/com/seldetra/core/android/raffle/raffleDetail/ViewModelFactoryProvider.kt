/*
 * Picks the ViewModel factory from the lazily resolved owner when it offers a default factory, and
 * otherwise from the given fragment.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<Any>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading owner.value resolves the Lazy on first use, and a value that is not a
     * ViewModelStoreOwner throws.
     */
    override fun invoke(): ViewModelProvider.Factory = ((owner.value as ViewModelStoreOwner)
        as? HasDefaultViewModelProviderFactory)
        ?.let { it.defaultViewModelProviderFactory }
        ?: fragment.defaultViewModelProviderFactory
}

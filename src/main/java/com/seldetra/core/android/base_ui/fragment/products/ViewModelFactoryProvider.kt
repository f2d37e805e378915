/*
 * Picks the ViewModel factory for a lazily resolved store owner, falling back to the fragment's
 * own default factory.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactoryProvider<out T : Lazy<ViewModelStoreOwner>>(
    private val fragment: Fragment,
    private val owner: T,
) : () -> ViewModelProvider.Factory {

    /**
     * Owners lacking HasDefaultViewModelProviderFactory get the fragment's factory; reading
     * owner.value forces the lazy owner.
     */
    override fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}

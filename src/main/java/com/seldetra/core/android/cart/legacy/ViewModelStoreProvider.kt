package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [ViewModelStoreOwner.getViewModelStore] which unwraps the Lazy delegate before accessing the ViewModelStore.
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    /**
     * Reading value runs the lazy initializer on first call; a non-owner value throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}

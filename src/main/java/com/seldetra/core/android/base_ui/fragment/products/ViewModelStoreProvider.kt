/*
 * Yields the ViewModelStore of a lazily produced owner, forcing that owner on first call.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelStoreProvider<out T : Lazy<ViewModelStoreOwner>>(
    private val owner: T
) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}

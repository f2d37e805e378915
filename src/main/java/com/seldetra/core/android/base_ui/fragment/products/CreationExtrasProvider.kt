/*
 * Supplies the CreationExtras used when a ViewModel is created for a lazily resolved store owner.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Reading owner.value forces the lazy owner, so invoke must only run once that owner can be
 * produced.
 */
private class CreationExtrasProvider<out T : Lazy<ViewModelStoreOwner>>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: T
) : () -> CreationExtras {

    // Explicit extras first, then the owner's defaults, else empty extras
    override fun invoke() = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

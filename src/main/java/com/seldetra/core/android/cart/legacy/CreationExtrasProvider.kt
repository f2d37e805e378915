package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns explicitly specified [extrasProducer] if non-null, or
 * [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] if the owner implements it,
 * or [CreationExtras.Empty] if not.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<*>,
) : () -> CreationExtras {
    /**
     * A null producer and a producer that returns null both fall through to the owner's extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as ViewModelStoreOwner).let {
                // Owners without a default factory get CreationExtras.Empty, never null.
                if (it is HasDefaultViewModelProviderFactory)
                    it.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
}

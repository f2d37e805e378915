/*
 * Supplies CreationExtras for a ViewModel lookup. It tries the caller's producer first, then the
 * owner's default extras, and finally CreationExtras.Empty.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<Any>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Casting owner to ViewModelStoreOwner throws for any other type. An owner without a
        // default factory falls through to Empty instead.
        return extrasProducer?.invoke()
                ?: ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                    ?.let {
                        it.defaultViewModelCreationExtras
                    } ?: CreationExtras.Empty
    }
}

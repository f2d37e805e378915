package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Invokes [ownerProducer] and returns its result as a [ViewModelStoreOwner].
 */
class OwnerProducerWrapper(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException if the producer returns anything that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

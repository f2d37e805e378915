/*
 * Calls the untyped producer on every invoke and casts its result to ViewModelStoreOwner, throwing
 * on a mismatch.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

/*
 * Returns the ViewModelStore of the lazily resolved owner; the cast throws if the owner is not a
 * ViewModelStoreOwner.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<Any>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}

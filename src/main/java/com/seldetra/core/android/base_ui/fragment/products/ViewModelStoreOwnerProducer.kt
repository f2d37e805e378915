/*
 * Wraps a ViewModelStoreOwner supplier and calls it again on every invoke, without caching the
 * result.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

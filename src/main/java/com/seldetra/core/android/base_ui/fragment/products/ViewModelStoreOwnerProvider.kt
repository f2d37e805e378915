/*
 * Wraps an owner-producing lambda so it yields a plain ViewModelStoreOwner; each call reruns the
 * producer without caching.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider<out T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}

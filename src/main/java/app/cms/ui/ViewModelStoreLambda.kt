/*
 * Lazily supplies ViewModel inputs from an owner that is resolved on first access. caseIndex 0, 2,
 * 4 or 6 returns the owner's ViewModelStore, and any other value returns creation extras.
 */
package app.cms.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(lazyOwner: Lazy<*>, caseIndex: Int): Function0<Any>, Lambda<Any>(0) {
    val caseIndex = caseIndex
    val lazyOwner = lazyOwner
    override fun invoke(): Any {
        return when (caseIndex) {
            0,2,4,6 -> {
                (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                // An owner without a default factory gets CreationExtras.Empty.
                return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }

    }
}

package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter to allow Kotlin lambda/function to be used as [Observer].
 *
 * @param func Kotlin lambda that takes observed data object.
 */
private class ObserverFunctionAdapter<T>(
    private val func: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = func.invoke(value)

    override fun getFunctionDelegate(): Function<*> = func

    /**
     * Two adapters wrapping the same lambda compare equal, so a fresh wrapper can match the
     * observer already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes only the delegate to stay consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

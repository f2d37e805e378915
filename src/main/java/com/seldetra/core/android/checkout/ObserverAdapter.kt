/*
 * Wraps a plain function as a LiveData Observer and passes each changed value to it. It also
 * exposes the function through FunctionAdapter, so equality and hashing follow the wrapped
 * function.
 */
package com.seldetra.core.android.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash comes from the delegate, keeping it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Sets the refresh flag back to false once loading reports false, and leaves it unchanged for true
 * or null.
 */
package com.seldetra.core.android.cart

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.CartPageRefreshEffect(
    isLoading: Boolean?,
    isRefreshingLocal: MutableState<Boolean>,
) {
    if (isLoading == false
        && isRefreshingLocal.value
    ) {
        isRefreshingLocal.value = false
    }
}

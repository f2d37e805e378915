/*
 * Sends CommonBusEvent values to every subscribed coroutine, the same way as the cart and loyalty
 * buses.
 */
package com.seldetra.core.android.common.eventBus.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonEventBus {
    private val _eventFlow = MutableSharedFlow<CommonBusEvent>()

    suspend fun emit(event: CommonBusEvent) {
        _eventFlow.emit(event)
    }

    fun subscribe(scope: CoroutineScope, block: suspend (CommonBusEvent) -> Unit): Job {
        // Each call starts its own collector in the scope. The returned Job stops just this one
        // subscriber.
        return _eventFlow.onEach(block).launchIn(scope)
    }
}

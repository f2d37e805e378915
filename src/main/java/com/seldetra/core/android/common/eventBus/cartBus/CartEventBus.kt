/*
 * Sends CartBusEvent values to every coroutine that subscribed through a shared flow with no
 * replay.
 */
package com.seldetra.core.android.common.eventBus.cartBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CartEventBus {
    private val _eventFlow = MutableSharedFlow<CartBusEvent>()

    /**
     * With no buffer, emit suspends until each current subscriber has taken the event. With no
     * subscribers it returns at once and the event is dropped.
     */
    suspend fun emit(event: CartBusEvent) {
        _eventFlow.emit(event)
    }

    fun subscribe(scope: CoroutineScope, block: suspend (CartBusEvent) -> Unit): Job {
        return _eventFlow.onEach(block).launchIn(scope)
    }
}

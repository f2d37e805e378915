/*
 * Sends LoyaltyEvent values to every coroutine that subscribed. The shared flow keeps no replay,
 * so a subscriber only sees events emitted after it started collecting.
 */
package com.seldetra.core.android.common.eventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoyaltyEventBus {

    // Private "_eventFlow" to store event Flow
    private val _eventFlow = MutableSharedFlow<LoyaltyEvent>()

    suspend fun emit(event: LoyaltyEvent) {
        _eventFlow.emit(event)
    }

    fun subscribe(scope: CoroutineScope, block: suspend (LoyaltyEvent) -> Unit): Job {
        // Collection keeps running until the returned Job or the given scope is cancelled.
        return _eventFlow.onEach(block).launchIn(scope)
    }
}

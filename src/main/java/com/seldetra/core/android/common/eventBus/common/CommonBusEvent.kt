/*
 * Defines the events sent on CommonEventBus: an app-wide text message and three separate refresh
 * signals.
 */
package com.seldetra.core.android.common.eventBus.common

sealed class CommonBusEvent {
    data class AppMessage(
        val message: String
    ) : CommonBusEvent()

    object RefreshBusEvent : CommonBusEvent()
    object RefreshAfterLogin : CommonBusEvent()
    object RefreshRaffleDetail : CommonBusEvent()

}

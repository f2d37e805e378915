/*
 * Closed set of common events: two payload-free refresh signals and one text message.
 */
package com.seldetra.core.android.common.eventBus.common

sealed class CommonEvent {

    object RefreshAfterLogin : CommonEvent()
    object RefreshEvent : CommonEvent()
    data class AppMessage(val message: String) : CommonEvent()

}

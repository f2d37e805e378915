/*
 * Defines the two kinds of event sent on LoyaltyEventBus: a text message and a refresh signal.
 */
package com.seldetra.core.android.common.eventBus

sealed class LoyaltyEvent {
    data class LoyaltyMessage(val message: String) : LoyaltyEvent()
    object RefreshEvent : LoyaltyEvent()
}

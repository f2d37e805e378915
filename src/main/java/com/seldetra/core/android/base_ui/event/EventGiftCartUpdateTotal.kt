package com.seldetra.core.android.base_ui.event

/**
 * Posted on RxBus tag "action_update_total_cart" when the cart's totals changed (a gift card,
 * reward points or store credit applied), so the screens showing them reload.
 */
class EventGiftCartUpdateTotal

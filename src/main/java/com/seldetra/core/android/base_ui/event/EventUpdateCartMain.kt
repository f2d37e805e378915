package com.seldetra.core.android.base_ui.event

/**
 * Posted on RxBus tag "action_update_cart_main" when the cart changed elsewhere (an item added,
 * an order placed), so the cart screen reloads.
 */
class EventUpdateCartMain

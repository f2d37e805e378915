package com.seldetra.core.android.base_ui.event

/**
 * Posted on RxBus tag "cart_add_new_address" to ask the checkout to open the new-address form;
 * addressType names the address (shipping or billing) it will fill.
 */
class EventAddNewAddress(
    val source: Int,
    val addressType: Int,
)

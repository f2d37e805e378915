package com.seldetra.core.android.base_ui.event

import com.seldetra.core.android.addressBook.model.AddressBookItem

/**
 * Posted on RxBus tag "cart_select_address" when an address is picked from the cart's address
 * list; source names the screen that asked, addressType which address it fills.
 */
class EventCartSelectAddress(
    val source: Int,
    val addressBookItem: AddressBookItem?,
    val addressType: Int,
)

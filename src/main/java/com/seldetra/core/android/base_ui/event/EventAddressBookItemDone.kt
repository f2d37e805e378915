package com.seldetra.core.android.base_ui.event

import com.seldetra.core.android.addressBook.model.AddressBookItem

/**
 * Posted on RxBus tag "action_address_book_item_done" when an address has been added or edited
 * for a screen that asked for it; source names that screen, addressType which address it fills.
 */
class EventAddressBookItemDone(
    val source: Int,
    val addressBookItem: AddressBookItem?,
    val addressType: Int,
)

package com.seldetra.core.android.base_ui.listener;

/**
 * Address book row callbacks for editing and deleting the address at an adapter position.
 */
public interface AddressBookListClickListener {
    void actionEditAddressBookItem(int position);
    void actonDeleteAddressBookItem(int position);
}

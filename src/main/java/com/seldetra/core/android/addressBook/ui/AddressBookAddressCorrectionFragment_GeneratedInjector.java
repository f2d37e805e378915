package com.seldetra.core.android.addressBook.ui;

/**
 * Hilt_AddressBookAddressCorrectionFragment casts its generated component to this type to inject the fragment.
 */
public interface AddressBookAddressCorrectionFragment_GeneratedInjector {
  void injectAddressBookAddressCorrectionFragment(AddressBookAddressCorrectionFragment addressBookAddressCorrectionFragment);
}

package com.seldetra.core.android.addressBook.addressBookNew;

/**
 * Hilt_BaseMyAccountAddressBookNewFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseMyAccountAddressBookNewFragment_GeneratedInjector {
  void injectBaseMyAccountAddressBookNewFragment(BaseMyAccountAddressBookNewFragment baseMyAccountAddressBookNewFragment);
}

package com.seldetra.core.android.base_ui.fragment.profile;

/**
 * Hilt_BaseMyAccountAddressBookListFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseMyAccountAddressBookListFragment_GeneratedInjector {
  void injectBaseMyAccountAddressBookListFragment(BaseMyAccountAddressBookListFragment baseMyAccountAddressBookListFragment);
}

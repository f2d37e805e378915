package com.seldetra.core.android.profile.accountInformation;

/**
 * Hilt_AccountInformationFragment casts its generated component to this type to inject the fragment.
 */
public interface AccountInformationFragment_GeneratedInjector {
  void injectAccountInformationFragment(AccountInformationFragment accountInformationFragment);
}

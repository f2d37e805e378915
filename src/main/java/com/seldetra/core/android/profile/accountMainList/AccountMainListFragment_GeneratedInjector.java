package com.seldetra.core.android.profile.accountMainList;

/**
 * Hilt_AccountMainListFragment casts its generated component to this type to inject the fragment.
 */
public interface AccountMainListFragment_GeneratedInjector {
  void injectAccountMainListFragment(AccountMainListFragment accountMainListFragment);
}

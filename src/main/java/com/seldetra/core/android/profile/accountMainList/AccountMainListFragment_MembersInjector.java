/*
 * Sets a fragment's UIConfig field from a Provider, calling get() again on every injectMembers
 * call; the static injectUIConfig lets a caller set the field directly without a provider.
 */
package com.seldetra.core.android.profile.accountMainList;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMainListFragment_MembersInjector implements MembersInjector<AccountMainListFragment> {
  private final Provider uIConfigProvider;

  private AccountMainListFragment_MembersInjector(Provider uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  @Override
  public void injectMembers(AccountMainListFragment instance) {
    // The raw Provider's result is cast to UIConfig here, so a provider that yields another type
    // fails with ClassCastException at injection time.
    injectUIConfig(instance, (UIConfig) uIConfigProvider.get());
  }

  public static MembersInjector<AccountMainListFragment> create(
      Provider uIConfigProvider) {
    return new AccountMainListFragment_MembersInjector(uIConfigProvider);
  }

  public static void injectUIConfig(AccountMainListFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}

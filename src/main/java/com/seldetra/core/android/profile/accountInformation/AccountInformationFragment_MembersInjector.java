/*
 * Sets AccountInformationFragment's uiConfig and appConfig fields from two Providers. create keeps
 * the providers, and injectMembers calls get on each one, uiConfig first, each time it injects.
 * The static inject methods each write a single field and can also be called directly with a ready
 * value.
 */
package com.seldetra.core.android.profile.accountInformation;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInformationFragment_MembersInjector implements MembersInjector<AccountInformationFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<MainAppConfig> appConfigProvider;

  private AccountInformationFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<MainAppConfig> appConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<AccountInformationFragment> create(Provider<UIConfig> uiConfigProvider, Provider<MainAppConfig> appConfigProvider) {
    return new AccountInformationFragment_MembersInjector(uiConfigProvider, appConfigProvider);
  }

  /**
   * Values are fetched from the providers on every call, so injecting twice assigns both fields
   * again.
   */
  @Override
  public void injectMembers(AccountInformationFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectUiConfig(AccountInformationFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectAppConfig(AccountInformationFragment instance, MainAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

/*
 * Sets the injected UI and app config fields of NewsLetterSubscriptionFragment from their
 * providers.
 */
package com.seldetra.core.android.profile.newsLetterSubscription;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsLetterSubscriptionFragment_MembersInjector implements MembersInjector<NewsLetterSubscriptionFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<MainAppConfig> appConfigProvider;

  /**
   * Private; instances come only from create.
   */
  private NewsLetterSubscriptionFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<MainAppConfig> appConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<NewsLetterSubscriptionFragment> create(Provider<UIConfig> uiConfigProvider, Provider<MainAppConfig> appConfigProvider) {
    return new NewsLetterSubscriptionFragment_MembersInjector(uiConfigProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(NewsLetterSubscriptionFragment instance) {
    // Providers are queried on every call, UI config first and then app config; whether the values
    // are shared depends on the providers' scopes.
    injectUiConfig(instance, uiConfigProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Static setters let a single field be set directly; they write the fragment's uiConfig and
   * appConfig fields, so those must stay accessible from this package.
   */
  public static void injectUiConfig(NewsLetterSubscriptionFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectAppConfig(NewsLetterSubscriptionFragment instance, MainAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

/*
 * Injects BaseMyAccountInAppMessagesFragment for Dagger: injectMembers asks the provider for a
 * UIConfig on each call and writes it into the fragment's uiConfig field through the static
 * injectUiConfig.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMyAccountInAppMessagesFragment_MembersInjector implements MembersInjector<BaseMyAccountInAppMessagesFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private BaseMyAccountInAppMessagesFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseMyAccountInAppMessagesFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseMyAccountInAppMessagesFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseMyAccountInAppMessagesFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Callable without an injector instance; the direct field write needs uiConfig visible from this
   * package.
   */
  public static void injectUiConfig(BaseMyAccountInAppMessagesFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Sets ChangePasswordFragment's uiConfig field from a Provider. create keeps the provider,
 * injectMembers calls get on it once per injection, and injectUiConfig writes the field and can
 * also be called directly with a ready value.
 */
package com.seldetra.core.android.profile.changePassword;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private ChangePasswordFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new ChangePasswordFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(ChangePasswordFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

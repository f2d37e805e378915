/*
 * Fills a GoogleFitRequestFragment's dependencies from a UIConfig provider. create wraps the
 * provider, and each injectMembers call fetches a UIConfig and stores it through injectUiConfig.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

import com.seldetra.core.android.common.config.UIConfig;

import javax.inject.Provider;

public final class GoogleFitRequestFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider uiConfigProvider;

  private GoogleFitRequestFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((GoogleFitRequestFragment) instance);
  }

  public void injectMembers(GoogleFitRequestFragment instance) {
    // The provider is queried on every injection, so whether fragments share one UIConfig depends
    // on that provider; the Object overload above throws ClassCastException for any other type.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static dagger.MembersInjector create(Provider uiConfigProvider) {
    return new GoogleFitRequestFragment_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(GoogleFitRequestFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Dagger members injector that fills GreenRewardsFragment's uiConfig field from a provider,
 * calling get() on that provider once for each injected instance.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import com.seldetra.core.android.common.config.UIConfig;

public final class GreenRewardsFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider uiConfigProvider;

  private GreenRewardsFragment_MembersInjector(javax.inject.Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider uiConfigProvider) {
    return new GreenRewardsFragment_MembersInjector(uiConfigProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped entry casts and delegates, so any instance that is not a GreenRewardsFragment
    // throws ClassCastException.
    injectMembers((GreenRewardsFragment) instance);
  }

  public void injectMembers(GreenRewardsFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  /**
   * Assigns the field directly, so uiConfig must stay non-private and visible from this package.
   */
  public static void injectUiConfig(GreenRewardsFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

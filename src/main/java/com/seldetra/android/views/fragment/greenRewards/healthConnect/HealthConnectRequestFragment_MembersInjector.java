/*
 * Sets the fragment's uiConfig field from a Provider. create wraps the provider, and each
 * injectMembers call fetches a UIConfig with get() and stores it through injectUiConfig.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HealthConnectRequestFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private HealthConnectRequestFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(
      Provider uiConfigProvider) {
    return new HealthConnectRequestFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * This is the untyped MembersInjector entry point, so an instance of any other class fails the
   * cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((HealthConnectRequestFragment) instance);
  }

  public void injectMembers(HealthConnectRequestFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  /**
   * Being static, it can also be called directly with a UIConfig, without going through the
   * provider.
   */
  public static void injectUiConfig(HealthConnectRequestFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

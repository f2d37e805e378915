package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.common.config.UIConfig;

import kd.a_2;

public final class NewReleasesMainV2Fragment_MembersInjector implements a_2 {
  private final vd.c_2 uiConfigProvider;

  private NewReleasesMainV2Fragment_MembersInjector(vd.c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(vd.c_2 uiConfigProvider) {
    return new NewReleasesMainV2Fragment_MembersInjector(uiConfigProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((NewReleasesMainV2Fragment) instance);
  }

  /**
   * The provider is asked on every injection, so each fragment gets whatever instance the provider
   * supplies.
   */
  public void injectMembers(NewReleasesMainV2Fragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(NewReleasesMainV2Fragment instance, UIConfig uiConfig) {
    // This is a direct field write, so uiConfig must stay visible to this package.
    instance.uiConfig = uiConfig;
  }
}

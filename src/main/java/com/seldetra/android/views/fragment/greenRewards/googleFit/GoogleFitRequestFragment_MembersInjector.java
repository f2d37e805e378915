package com.seldetra.android.views.fragment.greenRewards.googleFit;

import com.seldetra.core.android.common.config.UIConfig;

import vd.c_2;

public final class GoogleFitRequestFragment_MembersInjector implements kd.a_2 {
  private final c_2 uiConfigProvider;

  private GoogleFitRequestFragment_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  /**
   * Untyped entry point. An argument that is not a GoogleFitRequestFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GoogleFitRequestFragment) instance);
  }

  public void injectMembers(GoogleFitRequestFragment instance) {
    // Asks the provider on every call, so repeated injection may assign a different UIConfig each
    // time.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static kd.a_2 create(c_2 uiConfigProvider) {
    return new GoogleFitRequestFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Writes the field directly, so uiConfig cannot be private in GoogleFitRequestFragment.
   */
  public static void injectUiConfig(GoogleFitRequestFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Sets SelectStepSourceFragment's uiConfig field from a provider. The untyped injectMembers casts
 * its argument and forwards to the typed one, which gets a UIConfig and assigns it through the
 * static injectUiConfig.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectStepSourceFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private SelectStepSourceFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(
      Provider uiConfigProvider) {
    return new SelectStepSourceFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Throws ClassCastException if the instance is not a SelectStepSourceFragment.
   */
  public void injectMembers(Object instance) {
    injectMembers((SelectStepSourceFragment) instance);
  }

  public void injectMembers(SelectStepSourceFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  /**
   * Writes the field directly and can be used without a provider.
   */
  public static void injectUiConfig(SelectStepSourceFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Injects a UIConfig into a NewReleasesMainV2Fragment: create stores a provider, and injectMembers
 * asks it for a value on every call and writes that into the fragment's uiConfig field.
 */
package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewReleasesMainV2Fragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private NewReleasesMainV2Fragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new NewReleasesMainV2Fragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Untyped entry point; passing anything other than a NewReleasesMainV2Fragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((NewReleasesMainV2Fragment) instance);
  }

  public void injectMembers(NewReleasesMainV2Fragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  /**
   * Assigns the field directly, with no null check on either argument.
   */
  public static void injectUiConfig(NewReleasesMainV2Fragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

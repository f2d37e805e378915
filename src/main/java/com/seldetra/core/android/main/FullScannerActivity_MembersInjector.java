/*
 * create wraps a UIConfig provider. injectMembers takes one UIConfig from that provider for each
 * activity and hands it to the static injectUiConfig, which assigns it.
 */
package com.seldetra.core.android.main;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected field directly into the activity, so uiConfig must stay non-private.
 */
public final class FullScannerActivity_MembersInjector implements MembersInjector<FullScannerActivity> {
  private final Provider<UIConfig> uiConfigProvider;

  private FullScannerActivity_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<FullScannerActivity> create(Provider<UIConfig> uiConfigProvider) {
    return new FullScannerActivity_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(FullScannerActivity instance) {
    // get() is called on every injection, so whether each activity shares a UIConfig depends on
    // that binding's scope.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Static, so generated components can inject an instance without building this injector.
   */
  public static void injectUiConfig(FullScannerActivity instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

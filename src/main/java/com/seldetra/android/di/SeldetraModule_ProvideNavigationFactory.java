package com.seldetra.android.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.base_ui.navigator.BaseNavigator;

import inject.InstanceProvider;

public final class SeldetraModule_ProvideNavigationFactory implements InstanceProvider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideNavigationFactory(SeldetraModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module for a navigator again.
   */
  @Override
  public BaseNavigator get() {
    return provideNavigation(module);
  }

  public static SeldetraModule_ProvideNavigationFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideNavigationFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * ContextChecks.checkNotNull.
   */
  public static BaseNavigator provideNavigation(SeldetraModule instance) {
    BaseNavigator navigator = instance.provideNavigation();
    ContextChecks.checkNotNull(navigator);
    return navigator;
  }
}

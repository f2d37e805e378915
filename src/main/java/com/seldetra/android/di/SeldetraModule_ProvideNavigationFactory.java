/*
 * Supplies the BaseNavigator from SeldetraModule.provideNavigation; get and the static
 * provideNavigation both end in the module call, with no other dependencies.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.base_ui.navigator.BaseNavigator;

import javax.inject.Provider;

public final class SeldetraModule_ProvideNavigationFactory implements Provider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideNavigationFactory(SeldetraModule module) {
    this.module = module;
  }

  @Override
  public BaseNavigator get() {
    // Delegates on each call, so whether callers share one navigator depends on the module method.
    return provideNavigation(module);
  }

  public static SeldetraModule_ProvideNavigationFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideNavigationFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * Preconditions.checkNotNull.
   */
  public static BaseNavigator provideNavigation(SeldetraModule instance) {
    BaseNavigator navigator = instance.provideNavigation();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}

/*
 * Provider of the key module's boolean: create always returns one shared instance, and get boxes
 * the value from provide.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import javax.inject.Provider;

public final class StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreLocatorMainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single instance, built when this holder class is first initialized; class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    static final StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

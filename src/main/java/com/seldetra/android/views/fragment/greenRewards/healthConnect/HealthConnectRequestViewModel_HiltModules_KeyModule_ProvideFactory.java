/*
 * Exposes KeyModule.provide as a Provider of Boolean. create returns one shared instance held by
 * InstanceHolder, and get() boxes the true that provide returns.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import javax.inject.Provider;

public final class HealthConnectRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthConnectRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthConnectRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first touches this holder, and JVM class initialization
   * makes that happen once.
   */
  public static final class InstanceHolder {
    static final HealthConnectRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthConnectRequestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

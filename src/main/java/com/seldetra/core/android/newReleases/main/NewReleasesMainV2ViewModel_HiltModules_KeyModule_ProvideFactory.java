/*
 * Exposes KeyModule.provide through a factory: get returns the constant true boxed as a Boolean,
 * and create returns one shared instance.
 */
package com.seldetra.core.android.newReleases.main;

public final class NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory implements vd.c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewReleasesMainV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class loading initialises INSTANCE only on the first call to create, giving a lazily built
   * singleton without locking.
   */
  public static final class InstanceHolder {
    static final NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

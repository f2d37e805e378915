/*
 * Supplies the boolean from SelectStepSourceViewModel_HiltModules.KeyModule, which is always true,
 * through a single shared factory instance.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

import javax.inject.Provider;

public final class SelectStepSourceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one instance held by InstanceHolder; the JVM creates it when that holder class is
   * first used.
   */
  public static SelectStepSourceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectStepSourceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SelectStepSourceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectStepSourceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

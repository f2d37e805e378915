/*
 * Exposes KeyModule's constant true as a Boolean provider; create returns one shared instance.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import javax.inject.Provider;

public final class GreenRewardsProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GreenRewardsProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GreenRewardsProgressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder means the single instance is built only when create first loads this class,
   * and the JVM runs that class initialization once even across threads.
   */
  public static final class InstanceHolder {
    static final GreenRewardsProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GreenRewardsProgressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

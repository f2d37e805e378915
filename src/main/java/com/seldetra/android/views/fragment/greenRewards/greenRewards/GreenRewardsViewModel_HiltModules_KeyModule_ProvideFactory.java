/*
 * Provider that yields true by delegating to KeyModule.provide(). create() returns one shared
 * instance, which the JVM builds the first time InstanceHolder is initialized.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

public final class GreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GreenRewardsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

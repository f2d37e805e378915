/*
 * Supplies the KeyModule's boolean through the Provider interface, shared as one instance created
 * lazily by the nested holder class.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail;

import javax.inject.Provider;

public final class GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the true from KeyModule into a Boolean.
    return provide();
  }

  public static GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GreenRewardsAwardsDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which happens in create.
     */
    static final GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

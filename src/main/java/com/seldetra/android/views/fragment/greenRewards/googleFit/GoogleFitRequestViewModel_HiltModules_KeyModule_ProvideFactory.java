/*
 * Exposes the true returned by KeyModule.provide as a Provider of Boolean, through one shared
 * factory instance. get boxes that value on each call.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

import javax.inject.Provider;

public final class GoogleFitRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoogleFitRequestViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder is initialised on its first access, so the single shared factory is created
    // the first time create runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoogleFitRequestViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GoogleFitRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleFitRequestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

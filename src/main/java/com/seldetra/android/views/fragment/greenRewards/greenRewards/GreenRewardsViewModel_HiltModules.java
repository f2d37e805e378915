/*
 * Module holders for GreenRewardsViewModel: BindsModule binds it as a ViewModel, and KeyModule
 * supplies the boolean that the KeyModule provide factory returns.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import androidx.lifecycle.ViewModel;

public final class GreenRewardsViewModel_HiltModules {
  private GreenRewardsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(GreenRewardsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups the two Hilt modules for GreenRewardsAwardsViewModel: one binds it as a ViewModel, the
 * other contributes a key flag.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

import androidx.lifecycle.ViewModel;

public final class GreenRewardsAwardsViewModel_HiltModules {
  private GreenRewardsAwardsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GreenRewardsAwardsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true for this view model's key.
     */
    public static boolean provide() {
      return true;
    }
  }
}

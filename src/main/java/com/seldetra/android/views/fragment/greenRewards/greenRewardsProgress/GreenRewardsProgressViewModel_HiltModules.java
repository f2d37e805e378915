/*
 * Groups two holders for the progress view model: KeyModule, whose provide always returns true,
 * and an abstract BindsModule declaring the view model as a ViewModel binding.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import androidx.lifecycle.ViewModel;

public final class GreenRewardsProgressViewModel_HiltModules {
  private GreenRewardsProgressViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GreenRewardsProgressViewModel vm);
  }
}

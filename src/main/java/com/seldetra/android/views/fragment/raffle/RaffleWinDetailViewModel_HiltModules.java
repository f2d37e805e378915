/*
 * Module holders for RaffleWinDetailViewModel: binds maps it to ViewModel, and KeyModule's provide
 * registers its key.
 */
package com.seldetra.android.views.fragment.raffle;

import androidx.lifecycle.ViewModel;

public final class RaffleWinDetailViewModel_HiltModules {
  /**
   * Private constructor keeps this holder from being instantiated.
   */
  private RaffleWinDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RaffleWinDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

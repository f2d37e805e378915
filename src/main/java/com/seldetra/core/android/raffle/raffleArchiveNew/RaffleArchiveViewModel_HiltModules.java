package com.seldetra.core.android.raffle.raffleArchiveNew;

import androidx.lifecycle.ViewModel;

public final class RaffleArchiveViewModel_HiltModules {
  private RaffleArchiveViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel so Hilt can hand it out under that type.
     */
    public abstract ViewModel binds(RaffleArchiveViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}

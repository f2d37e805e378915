/*
 * Pairs a binding module that exposes the view model as a ViewModel with a key module whose
 * provide always returns true.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import androidx.lifecycle.ViewModel;

public final class BalanceHistoryDetailViewModel_HiltModules {
  private BalanceHistoryDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BalanceHistoryDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

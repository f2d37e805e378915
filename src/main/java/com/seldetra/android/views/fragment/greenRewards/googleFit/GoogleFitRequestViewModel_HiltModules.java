/*
 * Groups two module holders for GoogleFitRequestViewModel: an abstract binding that exposes it as
 * a ViewModel, and a key module whose provide method returns true.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

import androidx.lifecycle.ViewModel;

public final class GoogleFitRequestViewModel_HiltModules {
  private GoogleFitRequestViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GoogleFitRequestViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant result; nothing is read or computed.
     */
    public static boolean provide() {
      return true;
    }
  }
}

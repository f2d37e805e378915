/*
 * Holds two nested modules for HealthConnectRequestViewModel. BindsModule declares its binding as
 * a ViewModel, and KeyModule's provide always returns true.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import androidx.lifecycle.ViewModel;

public final class HealthConnectRequestViewModel_HiltModules {
  private HealthConnectRequestViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HealthConnectRequestViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

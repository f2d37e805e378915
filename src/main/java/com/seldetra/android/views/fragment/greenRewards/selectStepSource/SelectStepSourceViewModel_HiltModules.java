/*
 * Groups a Hilt binding for SelectStepSourceViewModel as a ViewModel and a key module whose
 * provide method always returns true.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

import androidx.lifecycle.ViewModel;

public final class SelectStepSourceViewModel_HiltModules {
  private SelectStepSourceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model to the ViewModel type; it has no body of its own.
     */
    public abstract ViewModel binds(SelectStepSourceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two module classes for the view model: one binds it as a ViewModel, and the other
 * supplies a constant key flag.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import androidx.lifecycle.ViewModel;

public final class StoreLocatorMainViewModel_HiltModules {
  private StoreLocatorMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StoreLocatorMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally.
     */
    public static boolean provide() {
      return true;
    }
  }
}

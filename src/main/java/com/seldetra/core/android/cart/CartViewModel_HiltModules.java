/*
 * Groups two holders for CartViewModel wiring: KeyModule, whose provide always returns true, and
 * BindsModule, which declares binding a CartViewModel as a ViewModel.
 */
package com.seldetra.core.android.cart;

import androidx.lifecycle.ViewModel;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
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

    public abstract ViewModel binds(CartViewModel vm);
  }
}

/*
 * Pairs CartViewModelNew with two nested module holders: BindsModule exposes it as a plain
 * ViewModel, and KeyModule supplies a constant true flag.
 */
package com.seldetra.core.android.cart;

import androidx.lifecycle.ViewModel;

public final class CartViewModelNew_HiltModules {
  private CartViewModelNew_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CartViewModelNew vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

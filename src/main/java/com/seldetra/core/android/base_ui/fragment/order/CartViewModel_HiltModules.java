/*
 * Holds two nested module types for CartViewModel. KeyModule returns the view model's fully
 * qualified class name as a key string, and BindsModule declares that a CartViewModel is bound as
 * a ViewModel.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import androidx.lifecycle.ViewModel;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.seldetra.core.android.base_ui.fragment.order.CartViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CartViewModel vm);
  }
}

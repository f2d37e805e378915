/*
 * Hilt modules for CheckoutViewModel: BindsModule binds it as a ViewModel, and KeyModule's provide
 * always returns true.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import androidx.lifecycle.ViewModel;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two holders for LoyaltyRegisterViewModel that cannot be built: BindsModule declares
 * binds, typing the view model as ViewModel, and KeyModule.provide always returns true.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import androidx.lifecycle.ViewModel;

public final class LoyaltyRegisterViewModel_HiltModules {
  private LoyaltyRegisterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoyaltyRegisterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

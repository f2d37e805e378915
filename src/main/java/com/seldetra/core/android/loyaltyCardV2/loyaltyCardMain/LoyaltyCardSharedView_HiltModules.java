/*
 * Does the same for LoyaltyCardSharedView: the abstract binds takes it as a plain ViewModel,
 * provide always returns true, and private constructors stop any holder being instantiated.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import androidx.lifecycle.ViewModel;

public final class LoyaltyCardSharedView_HiltModules {
  private LoyaltyCardSharedView_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoyaltyCardSharedView vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

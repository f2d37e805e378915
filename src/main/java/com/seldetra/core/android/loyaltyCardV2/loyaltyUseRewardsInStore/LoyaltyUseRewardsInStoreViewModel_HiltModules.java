/*
 * Declares the binding of LoyaltyUseRewardsInStoreViewModel as a plain ViewModel through the
 * abstract binds, next to a provide that always returns true.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

import androidx.lifecycle.ViewModel;

public final class LoyaltyUseRewardsInStoreViewModel_HiltModules {
  /**
   * Private, so the outer class is never instantiated and only groups its two holders.
   */
  private LoyaltyUseRewardsInStoreViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoyaltyUseRewardsInStoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

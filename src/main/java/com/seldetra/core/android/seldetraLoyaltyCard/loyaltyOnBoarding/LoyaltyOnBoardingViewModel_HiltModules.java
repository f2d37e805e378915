/*
 * Pairs two holders for LoyaltyOnBoardingViewModel with private constructors: BindsModule's
 * abstract binds method hands the view model back as a ViewModel, and KeyModule.provide always
 * returns true.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import androidx.lifecycle.ViewModel;

public final class LoyaltyOnBoardingViewModel_HiltModules {
  private LoyaltyOnBoardingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoyaltyOnBoardingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

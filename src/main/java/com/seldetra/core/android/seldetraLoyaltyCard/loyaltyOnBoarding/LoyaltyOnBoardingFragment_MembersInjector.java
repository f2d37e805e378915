package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of LoyaltyOnBoardingFragment.
 */
public final class LoyaltyOnBoardingFragment_MembersInjector {
  private LoyaltyOnBoardingFragment_MembersInjector() {
  }

  public static void injectUiConfig(LoyaltyOnBoardingFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

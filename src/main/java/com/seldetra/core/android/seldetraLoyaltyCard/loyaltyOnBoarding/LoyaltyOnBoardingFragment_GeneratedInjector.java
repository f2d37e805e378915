package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

/**
 * Hilt_LoyaltyOnBoardingFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyOnBoardingFragment_GeneratedInjector {
  void injectLoyaltyOnBoardingFragment(LoyaltyOnBoardingFragment loyaltyOnBoardingFragment);
}

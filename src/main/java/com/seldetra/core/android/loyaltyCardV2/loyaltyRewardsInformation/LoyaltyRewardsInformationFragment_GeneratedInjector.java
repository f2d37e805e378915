package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

/**
 * Hilt_LoyaltyRewardsInformationFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyRewardsInformationFragment_GeneratedInjector {
  void injectLoyaltyRewardsInformationFragment(LoyaltyRewardsInformationFragment loyaltyRewardsInformationFragment);
}

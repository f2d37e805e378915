package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

/**
 * Hilt_LoyaltyUseRewardsInStoreFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyUseRewardsInStoreFragment_GeneratedInjector {
  void injectLoyaltyUseRewardsInStoreFragment(LoyaltyUseRewardsInStoreFragment loyaltyUseRewardsInStoreFragment);
}

package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

/**
 * Hilt_LoyaltyCardMainFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyCardMainFragment_GeneratedInjector {
  void injectLoyaltyCardMainFragment(LoyaltyCardMainFragment loyaltyCardMainFragment);
}

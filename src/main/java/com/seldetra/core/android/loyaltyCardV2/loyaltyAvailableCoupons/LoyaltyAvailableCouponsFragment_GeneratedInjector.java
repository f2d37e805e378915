package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

/**
 * Hilt_LoyaltyAvailableCouponsFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyAvailableCouponsFragment_GeneratedInjector {
  void injectLoyaltyAvailableCouponsFragment(LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment);
}

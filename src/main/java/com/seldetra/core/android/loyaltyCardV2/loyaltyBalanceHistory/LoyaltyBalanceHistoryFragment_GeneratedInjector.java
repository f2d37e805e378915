package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

/**
 * Hilt_LoyaltyBalanceHistoryFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyBalanceHistoryFragment_GeneratedInjector {
  void injectLoyaltyBalanceHistoryFragment(LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment);
}

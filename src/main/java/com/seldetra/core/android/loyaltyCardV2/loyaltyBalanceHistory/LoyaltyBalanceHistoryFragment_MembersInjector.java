package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of LoyaltyBalanceHistoryFragment.
 */
public final class LoyaltyBalanceHistoryFragment_MembersInjector {
  private LoyaltyBalanceHistoryFragment_MembersInjector() {
  }

  public static void injectUIConfig(LoyaltyBalanceHistoryFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}

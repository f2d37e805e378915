package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected field of LoyaltyChangeAccountFragment.
 */
public final class LoyaltyChangeAccountFragment_MembersInjector {
  private LoyaltyChangeAccountFragment_MembersInjector() {
  }

  public static void injectUiConfig(LoyaltyChangeAccountFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

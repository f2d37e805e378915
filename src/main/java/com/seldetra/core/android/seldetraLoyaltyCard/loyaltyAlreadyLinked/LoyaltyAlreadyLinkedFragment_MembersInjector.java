package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected field of LoyaltyAlreadyLinkedFragment.
 */
public final class LoyaltyAlreadyLinkedFragment_MembersInjector {
  private LoyaltyAlreadyLinkedFragment_MembersInjector() {
  }

  public static void injectUiConfig(LoyaltyAlreadyLinkedFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

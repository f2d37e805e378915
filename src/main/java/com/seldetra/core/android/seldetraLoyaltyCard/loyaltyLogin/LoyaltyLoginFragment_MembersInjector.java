package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of LoyaltyLoginFragment.
 */
public final class LoyaltyLoginFragment_MembersInjector {
  private LoyaltyLoginFragment_MembersInjector() {
  }

  public static void injectLoginConfig(LoyaltyLoginFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }

  public static void injectUiConfig(LoyaltyLoginFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of LoyaltyRegisterFragment.
 */
public final class LoyaltyRegisterFragment_MembersInjector {
  private LoyaltyRegisterFragment_MembersInjector() {
  }

  public static void injectLoginConfig(LoyaltyRegisterFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }

  public static void injectUiConfig(LoyaltyRegisterFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

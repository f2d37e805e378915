package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected field of SunbitMainFragment.
 */
public final class SunbitMainFragment_MembersInjector {
  private SunbitMainFragment_MembersInjector() {
  }

  public static void injectUiConfig(SunbitMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

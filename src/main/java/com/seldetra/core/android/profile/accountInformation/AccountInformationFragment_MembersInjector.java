package com.seldetra.core.android.profile.accountInformation;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of AccountInformationFragment.
 */
public final class AccountInformationFragment_MembersInjector {
  private AccountInformationFragment_MembersInjector() {
  }

  public static void injectAppConfig(AccountInformationFragment instance, MainAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUiConfig(AccountInformationFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

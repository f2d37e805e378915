package com.seldetra.core.android.profile.changePassword;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of ChangePasswordFragment.
 */
public final class ChangePasswordFragment_MembersInjector {
  private ChangePasswordFragment_MembersInjector() {
  }

  public static void injectUiConfig(ChangePasswordFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

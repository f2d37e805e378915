package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected field of BaseMyAccountInAppMessagesFragment.
 */
public final class BaseMyAccountInAppMessagesFragment_MembersInjector {
  private BaseMyAccountInAppMessagesFragment_MembersInjector() {
  }

  public static void injectUiConfig(BaseMyAccountInAppMessagesFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

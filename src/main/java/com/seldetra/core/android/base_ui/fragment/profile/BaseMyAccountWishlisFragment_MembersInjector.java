package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of BaseMyAccountWishlisFragment.
 */
public final class BaseMyAccountWishlisFragment_MembersInjector {
  private BaseMyAccountWishlisFragment_MembersInjector() {
  }

  public static void injectUiConfig(BaseMyAccountWishlisFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

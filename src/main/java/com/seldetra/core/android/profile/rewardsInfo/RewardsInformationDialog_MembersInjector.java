package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of RewardsInformationDialog.
 */
public final class RewardsInformationDialog_MembersInjector {
  private RewardsInformationDialog_MembersInjector() {
  }

  public static void injectUiConfig(RewardsInformationDialog instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

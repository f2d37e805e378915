package com.seldetra.core.android.profile.newsLetterSubscription;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of NewsLetterSubscriptionFragment.
 */
public final class NewsLetterSubscriptionFragment_MembersInjector {
  private NewsLetterSubscriptionFragment_MembersInjector() {
  }

  public static void injectAppConfig(NewsLetterSubscriptionFragment instance, MainAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUiConfig(NewsLetterSubscriptionFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

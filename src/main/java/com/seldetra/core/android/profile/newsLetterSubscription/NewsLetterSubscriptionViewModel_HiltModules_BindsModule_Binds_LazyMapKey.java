package com.seldetra.core.android.profile.newsLetterSubscription;

public final class NewsLetterSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsLetterSubscriptionViewModel keepFieldType;

  /**
   * Must equal NewsLetterSubscriptionViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel";
}

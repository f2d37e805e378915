package com.seldetra.core.android.profile.newsLetterSubscription;

/**
 * Hilt_NewsLetterSubscriptionFragment casts its generated component to this type to inject the fragment.
 */
public interface NewsLetterSubscriptionFragment_GeneratedInjector {
  void injectNewsLetterSubscriptionFragment(NewsLetterSubscriptionFragment newsLetterSubscriptionFragment);
}

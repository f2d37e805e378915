package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

/**
 * Hilt_LoyaltyLoginFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyLoginFragment_GeneratedInjector {
  void injectLoyaltyLoginFragment(LoyaltyLoginFragment loyaltyLoginFragment);
}

package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

/**
 * Hilt_LoyaltyChangeAccountFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyChangeAccountFragment_GeneratedInjector {
  void injectLoyaltyChangeAccountFragment(LoyaltyChangeAccountFragment loyaltyChangeAccountFragment);
}

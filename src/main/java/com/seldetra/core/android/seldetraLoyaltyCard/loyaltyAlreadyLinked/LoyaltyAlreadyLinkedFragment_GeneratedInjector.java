package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

/**
 * Hilt_LoyaltyAlreadyLinkedFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyAlreadyLinkedFragment_GeneratedInjector {
  void injectLoyaltyAlreadyLinkedFragment(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment);
}

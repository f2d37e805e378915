package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

/**
 * Hilt_LoyaltyRegisterFragment casts its generated component to this type to inject the fragment.
 */
public interface LoyaltyRegisterFragment_GeneratedInjector {
  void injectLoyaltyRegisterFragment(LoyaltyRegisterFragment loyaltyRegisterFragment);
}

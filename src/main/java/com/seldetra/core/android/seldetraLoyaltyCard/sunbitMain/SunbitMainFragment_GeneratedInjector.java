package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

/**
 * Hilt_SunbitMainFragment casts its generated component to this type to inject the fragment.
 */
public interface SunbitMainFragment_GeneratedInjector {
  void injectSunbitMainFragment(SunbitMainFragment sunbitMainFragment);
}

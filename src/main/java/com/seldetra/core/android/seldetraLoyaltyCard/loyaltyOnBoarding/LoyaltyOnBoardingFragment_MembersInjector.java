/*
 * Fills the on-boarding fragment's uiConfig. create keeps a UIConfig provider, and each
 * injectMembers call takes one value from it and assigns it through injectUiConfig, which callers
 * may also use directly.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyOnBoardingFragment_MembersInjector implements MembersInjector<LoyaltyOnBoardingFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private LoyaltyOnBoardingFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<LoyaltyOnBoardingFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new LoyaltyOnBoardingFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(LoyaltyOnBoardingFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyOnBoardingFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

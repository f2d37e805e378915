/*
 * Sets the UIConfig field of a LoyaltyBalanceHistoryFragment from a provider. create() builds an
 * instance, and injectMembers() fetches the value and assigns it through the static
 * injectUIConfig.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyBalanceHistoryFragment_MembersInjector implements MembersInjector<LoyaltyBalanceHistoryFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private LoyaltyBalanceHistoryFragment_MembersInjector(Provider<UIConfig> uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  public static MembersInjector<LoyaltyBalanceHistoryFragment> create(Provider<UIConfig> uIConfigProvider) {
    return new LoyaltyBalanceHistoryFragment_MembersInjector(uIConfigProvider);
  }

  @Override
  public void injectMembers(LoyaltyBalanceHistoryFragment instance) {
    // get() is called on every injection, so each fragment receives whatever the provider yields
    // at that moment.
    injectUIConfig(instance, uIConfigProvider.get());
  }

  /**
   * Writes the field directly, so UIConfig must stay accessible to this package.
   */
  public static void injectUIConfig(LoyaltyBalanceHistoryFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}

/*
 * Injects UIConfig into the balance history detail fragment. injectMembers pulls a value from the
 * stored Provider on each call and hands it to the static setter, which writes the field directly.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceHistoryDetailFragment_MembersInjector implements MembersInjector<BalanceHistoryDetailFragment> {
  private final Provider uIConfigProvider;

  private BalanceHistoryDetailFragment_MembersInjector(Provider uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  @Override
  public void injectMembers(BalanceHistoryDetailFragment instance) {
    // A provider that returns anything other than UIConfig fails the cast here.
    injectUIConfig(instance, (UIConfig) uIConfigProvider.get());
  }

  public static MembersInjector<BalanceHistoryDetailFragment> create(
      Provider uIConfigProvider) {
    return new BalanceHistoryDetailFragment_MembersInjector(uIConfigProvider);
  }

  public static void injectUIConfig(BalanceHistoryDetailFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}

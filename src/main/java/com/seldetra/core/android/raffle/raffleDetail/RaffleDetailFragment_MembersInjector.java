/*
 * Fills RaffleDetailFragment's three injected fields, the UI config, the raffle config and the
 * analytics helper, from providers captured by create(). injectMembers asks each provider for a
 * value at injection time and assigns the values in declaration order. The static inject methods
 * each set one field and can be called without an instance of this class.
 */
package com.seldetra.core.android.raffle.raffleDetail;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleDetailFragment_MembersInjector implements MembersInjector<RaffleDetailFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<RaffleConfig> raffleConfigProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private RaffleDetailFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<RaffleConfig> raffleConfigProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.raffleConfigProvider = raffleConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<RaffleDetailFragment> create(Provider<UIConfig> uiConfigProvider, Provider<RaffleConfig> raffleConfigProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RaffleDetailFragment_MembersInjector(uiConfigProvider, raffleConfigProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(RaffleDetailFragment instance) {
    // Each get() runs at this moment, so any failure in building a dependency surfaces here,
    // during the fragment's attach.
    injectUiConfig(instance, uiConfigProvider.get());
    injectRaffleConfig(instance, raffleConfigProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectUiConfig(RaffleDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectRaffleConfig(RaffleDetailFragment instance, RaffleConfig raffleConfig) {
    instance.raffleConfig = raffleConfig;
  }

  /**
   * Requires RaffleDetailFragment.analyticsHelper to be a field reachable from this package, such
   * as a non-private lateinit var.
   */
  public static void injectAnalyticsHelper(RaffleDetailFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

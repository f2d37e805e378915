/*
 * Supplies BalanceHistoryDetailViewModel objects that need no dependencies. The factory itself is
 * one shared instance, while each get() builds a new view model.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import javax.inject.Provider;

public final class BalanceHistoryDetailViewModel_Factory implements Provider {
  @Override
  public BalanceHistoryDetailViewModel get() {
    return newInstance();
  }

  public static BalanceHistoryDetailViewModel_Factory create() {
    // Returns the holder's instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static BalanceHistoryDetailViewModel newInstance() {
    return new BalanceHistoryDetailViewModel();
  }

  public static final class InstanceHolder {
    static final BalanceHistoryDetailViewModel_Factory INSTANCE = new BalanceHistoryDetailViewModel_Factory();

    private InstanceHolder() {
    }
  }
}

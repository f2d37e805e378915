/*
 * Exposes KeyModule's constant as a Provider and shares a single instance of that provider,
 * created lazily.
 */
package com.seldetra.core.android.profile.accountMainList;

import javax.inject.Provider;

public final class AccountMainListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountMainListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first create() call, which yields a single instance
    // without any locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountMainListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when create() first touches InstanceHolder.
     */
    static final AccountMainListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountMainListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Sets two fields of a BaseCartOrderConfirmationFragment, uiConfig and a Moshi instance, from
 * Dagger providers. create stores both providers. injectMembers gets a value from each and passes
 * them to the static setters, which write the fields.
 */
package com.seldetra.core.android.order.ui;

import com.seldetra.core.android.common.config.UIConfig;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCartOrderConfirmationFragment_MembersInjector implements MembersInjector<BaseCartOrderConfirmationFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<Moshi> moshiProvider;

  private BaseCartOrderConfirmationFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<Moshi> moshiProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<BaseCartOrderConfirmationFragment> create(Provider<UIConfig> uiConfigProvider, Provider<Moshi> moshiProvider) {
    return new BaseCartOrderConfirmationFragment_MembersInjector(uiConfigProvider, moshiProvider);
  }

  @Override
  public void injectMembers(BaseCartOrderConfirmationFragment instance) {
    // uiConfig is set before moshi, so if the UIConfig provider throws, moshi is never set.
    injectUiConfig(instance, uiConfigProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectUiConfig(BaseCartOrderConfirmationFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  /**
   * Stores the Moshi instance as given, even null.
   */
  public static void injectMoshi(BaseCartOrderConfirmationFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}

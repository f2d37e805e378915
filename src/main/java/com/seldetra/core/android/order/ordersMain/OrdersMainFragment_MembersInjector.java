/*
 * Sets the uiConfig field of an OrdersMainFragment. injectMembers takes a UIConfig from the stored
 * provider and passes it to the static injectUiConfig, which assigns it.
 */
package com.seldetra.core.android.order.ordersMain;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersMainFragment_MembersInjector implements MembersInjector<OrdersMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private OrdersMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<OrdersMainFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new OrdersMainFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(OrdersMainFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Assigns the field directly, so uiConfig must stay reachable from this package.
   */
  public static void injectUiConfig(OrdersMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Sets the uiConfig field of an OrderStoreDetailFragment from one Dagger provider. injectMembers
 * asks the provider for a value on each call, and injectUiConfig writes that value into the field.
 */
package com.seldetra.core.android.order.orderStoreDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStoreDetailFragment_MembersInjector implements MembersInjector<OrderStoreDetailFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private OrderStoreDetailFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  /**
   * The constructor is private, so this is the only entry point. The provider is kept without a
   * null check.
   */
  public static MembersInjector<OrderStoreDetailFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new OrderStoreDetailFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(OrderStoreDetailFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(OrderStoreDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

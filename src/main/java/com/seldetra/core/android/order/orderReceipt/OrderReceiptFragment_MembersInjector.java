/*
 * Sets the uiConfig field of an OrderReceiptFragment from a Dagger provider. create stores the
 * provider, injectMembers gets one UIConfig from it, and injectUiConfig writes that value into the
 * field.
 */
package com.seldetra.core.android.order.orderReceipt;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReceiptFragment_MembersInjector implements MembersInjector<OrderReceiptFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private OrderReceiptFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<OrderReceiptFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new OrderReceiptFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(OrderReceiptFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Static, so a caller can set the field with a UIConfig it already has. The value is stored as
   * given, even null.
   */
  public static void injectUiConfig(OrderReceiptFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

package com.seldetra.core.android.order.ordersMain;

/**
 * Hilt_OrdersMainFragment casts its generated component to this type to inject the fragment.
 */
public interface OrdersMainFragment_GeneratedInjector {
  void injectOrdersMainFragment(OrdersMainFragment ordersMainFragment);
}

package com.seldetra.core.android.order.orderStoreDetail;

/**
 * Hilt_OrderStoreDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface OrderStoreDetailFragment_GeneratedInjector {
  void injectOrderStoreDetailFragment(OrderStoreDetailFragment orderStoreDetailFragment);
}

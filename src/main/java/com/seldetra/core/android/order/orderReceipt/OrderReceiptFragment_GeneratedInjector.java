package com.seldetra.core.android.order.orderReceipt;

/**
 * Hilt_OrderReceiptFragment casts its generated component to this type to inject the fragment.
 */
public interface OrderReceiptFragment_GeneratedInjector {
  void injectOrderReceiptFragment(OrderReceiptFragment orderReceiptFragment);
}

package com.seldetra.core.android.trackingOrders.ui;

/**
 * Hilt_ShippingOrderFragment casts its generated component to this type to inject the fragment.
 */
public interface ShippingOrderFragment_GeneratedInjector {
  void injectShippingOrderFragment(ShippingOrderFragment shippingOrderFragment);
}

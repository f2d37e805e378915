package com.seldetra.core.android.order.ui;

/**
 * Hilt_BaseOrderDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseOrderDetailFragment_GeneratedInjector {
  void injectBaseOrderDetailFragment(BaseOrderDetailFragment baseOrderDetailFragment);
}

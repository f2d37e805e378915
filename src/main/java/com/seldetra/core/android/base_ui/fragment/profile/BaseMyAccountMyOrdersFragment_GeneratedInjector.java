package com.seldetra.core.android.base_ui.fragment.profile;

/**
 * Hilt_BaseMyAccountMyOrdersFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseMyAccountMyOrdersFragment_GeneratedInjector {
  void injectBaseMyAccountMyOrdersFragment(BaseMyAccountMyOrdersFragment baseMyAccountMyOrdersFragment);
}

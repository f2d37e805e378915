package com.seldetra.core.android.base_ui.fragment.profile;

/**
 * Hilt_BaseMyAccountWishlisFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseMyAccountWishlisFragment_GeneratedInjector {
  void injectBaseMyAccountWishlisFragment(BaseMyAccountWishlisFragment baseMyAccountWishlisFragment);
}

package com.seldetra.core.android.base_ui.fragment.profile;

/**
 * Hilt_BaseMyAccountStoreCreditFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseMyAccountStoreCreditFragment_GeneratedInjector {
  void injectBaseMyAccountStoreCreditFragment(BaseMyAccountStoreCreditFragment baseMyAccountStoreCreditFragment);
}

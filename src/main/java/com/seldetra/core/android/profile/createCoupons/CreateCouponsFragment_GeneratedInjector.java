package com.seldetra.core.android.profile.createCoupons;

/**
 * Hilt_CreateCouponsFragment casts its generated component to this type to inject the fragment.
 */
public interface CreateCouponsFragment_GeneratedInjector {
  void injectCreateCouponsFragment(CreateCouponsFragment createCouponsFragment);
}

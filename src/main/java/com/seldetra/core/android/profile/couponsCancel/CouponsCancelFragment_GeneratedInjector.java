package com.seldetra.core.android.profile.couponsCancel;

/**
 * Hilt_CouponsCancelFragment casts its generated component to this type to inject the fragment.
 */
public interface CouponsCancelFragment_GeneratedInjector {
  void injectCouponsCancelFragment(CouponsCancelFragment couponsCancelFragment);
}

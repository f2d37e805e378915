package com.seldetra.core.android.profile.couponsCancel;

import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of CouponsCancelFragment.
 */
public final class CouponsCancelFragment_MembersInjector {
  private CouponsCancelFragment_MembersInjector() {
  }

  public static void injectUIConfig(CouponsCancelFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}

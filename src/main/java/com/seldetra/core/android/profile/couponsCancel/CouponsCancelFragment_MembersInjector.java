/*
 * Fills the UIConfig field of a CouponsCancelFragment from a provider.
 */
package com.seldetra.core.android.profile.couponsCancel;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsCancelFragment_MembersInjector implements MembersInjector<CouponsCancelFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private CouponsCancelFragment_MembersInjector(Provider<UIConfig> uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  public static MembersInjector<CouponsCancelFragment> create(Provider<UIConfig> uIConfigProvider) {
    return new CouponsCancelFragment_MembersInjector(uIConfigProvider);
  }

  @Override
  public void injectMembers(CouponsCancelFragment instance) {
    // Calls the provider's get() on every injection.
    injectUIConfig(instance, uIConfigProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector. It writes the fragment's field
   * directly, so that field must stay visible to this package.
   */
  public static void injectUIConfig(CouponsCancelFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}

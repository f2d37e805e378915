/*
 * Fills a BaseCartMainFragment's uiConfig and productConfig fields from two Dagger providers.
 * Build it with the constructor or with create. injectMembers then obtains one value from each
 * provider, UI config first, and writes each value through a static setter that assigns the field
 * directly. Those setters also accept values supplied by other code.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCartMainFragment_MembersInjector implements MembersInjector<BaseCartMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<ProductConfig> productConfigProvider;

  public BaseCartMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.productConfigProvider = productConfigProvider;
  }

  public static MembersInjector<BaseCartMainFragment> create(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider) {
    return new BaseCartMainFragment_MembersInjector(uiConfigProvider, productConfigProvider);
  }

  @Override
  public void injectMembers(BaseCartMainFragment instance) {
    // Each injection calls get() afresh, so sharing a single config instance across fragments
    // depends on the provider's scope.
    injectUiConfig(instance, uiConfigProvider.get());
    injectProductConfig(instance, productConfigProvider.get());
  }

  public static void injectUiConfig(BaseCartMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectProductConfig(BaseCartMainFragment instance,
      ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }
}

/*
 * Dagger member injector for the brand list fragment. create keeps a provider of ProductConfig.
 * Each injectMembers call takes an instance from that provider and writes it into the fragment's
 * productConfig field through the static injectProductConfig, which generated code can also call
 * directly.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.ProductConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBrandListFragment_MembersInjector implements MembersInjector<BaseBrandListFragment> {
  private final Provider<ProductConfig> productConfigProvider;

  private BaseBrandListFragment_MembersInjector(Provider<ProductConfig> productConfigProvider) {
    this.productConfigProvider = productConfigProvider;
  }

  public static MembersInjector<BaseBrandListFragment> create(Provider<ProductConfig> productConfigProvider) {
    return new BaseBrandListFragment_MembersInjector(productConfigProvider);
  }

  @Override
  public void injectMembers(BaseBrandListFragment instance) {
    injectProductConfig(instance, productConfigProvider.get());
  }

  /**
   * Assigns the field directly, which requires productConfig to be a non-private property.
   */
  public static void injectProductConfig(BaseBrandListFragment instance, ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }
}

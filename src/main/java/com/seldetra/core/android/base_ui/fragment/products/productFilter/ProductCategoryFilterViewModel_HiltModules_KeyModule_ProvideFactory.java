/*
 * Exposes KeyModule's constant through a Provider, using one shared instance held in
 * InstanceHolder.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import javax.inject.Provider;

public final class ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // The boolean from provide is boxed, so get returns Boolean.TRUE on each call.
    return provide();
  }

  public static ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductCategoryFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class delays building INSTANCE until create first touches it, and class
   * initialisation ensures that happens only once.
   */
  public static final class InstanceHolder {
    static final ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

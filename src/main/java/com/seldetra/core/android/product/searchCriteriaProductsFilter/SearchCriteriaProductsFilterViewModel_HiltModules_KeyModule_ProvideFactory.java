/*
 * Provider for the key module's constant true, exposed both boxed through get() and unboxed
 * through the static provide().
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import providers.InstanceProvider;

public final class SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceProvider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every create() returns the same instance, built when the JVM first initializes
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchCriteriaProductsFilterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

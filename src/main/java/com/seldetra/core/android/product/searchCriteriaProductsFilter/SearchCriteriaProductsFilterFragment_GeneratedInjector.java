package com.seldetra.core.android.product.searchCriteriaProductsFilter;

/**
 * Hilt_SearchCriteriaProductsFilterFragment casts its generated component to this type to inject the fragment.
 */
public interface SearchCriteriaProductsFilterFragment_GeneratedInjector {
  void injectSearchCriteriaProductsFilterFragment(SearchCriteriaProductsFilterFragment searchCriteriaProductsFilterFragment);
}

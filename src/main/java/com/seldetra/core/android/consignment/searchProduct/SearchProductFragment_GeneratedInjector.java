package com.seldetra.core.android.consignment.searchProduct;

/**
 * Hilt_SearchProductFragment casts its generated component to this type to inject the fragment.
 */
public interface SearchProductFragment_GeneratedInjector {
  void injectSearchProductFragment(SearchProductFragment searchProductFragment);
}

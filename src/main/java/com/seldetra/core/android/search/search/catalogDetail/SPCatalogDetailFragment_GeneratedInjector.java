package com.seldetra.core.android.search.search.catalogDetail;

/**
 * Hilt_SPCatalogDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface SPCatalogDetailFragment_GeneratedInjector {
  void injectSPCatalogDetailFragment(SPCatalogDetailFragment sPCatalogDetailFragment);
}

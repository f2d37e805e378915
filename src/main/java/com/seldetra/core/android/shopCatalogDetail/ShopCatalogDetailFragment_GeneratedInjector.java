package com.seldetra.core.android.shopCatalogDetail;

/**
 * Hilt_ShopCatalogDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface ShopCatalogDetailFragment_GeneratedInjector {
  void injectShopCatalogDetailFragment(ShopCatalogDetailFragment shopCatalogDetailFragment);
}

package com.seldetra.core.android.shopCatalog;

/**
 * Hilt_ShopCatalogMainFragment casts its generated component to this type to inject the fragment.
 */
public interface ShopCatalogMainFragment_GeneratedInjector {
  void injectShopCatalogMainFragment(ShopCatalogMainFragment shopCatalogMainFragment);
}

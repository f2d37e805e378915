/*
 * Builds ProductCategoryFilterViewModel instances from providers of a ProductRepository and a
 * StoreRepository. The constructor is private, so factories come only from create. get pulls fresh
 * values from both providers on every call and builds a new view model, while newInstance builds
 * one directly from repositories already in hand.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import javax.inject.Provider;

import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

public final class ProductCategoryFilterViewModel_Factory implements Provider<ProductCategoryFilterViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private ProductCategoryFilterViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public ProductCategoryFilterViewModel get() {
    // Both providers are queried on each call, so any scoping of the repositories is decided by
    // those providers, not by this factory.
    return newInstance(productRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  public static ProductCategoryFilterViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new ProductCategoryFilterViewModel_Factory(productRepositoryProvider, storeRepositoryProvider);
  }

  public static ProductCategoryFilterViewModel newInstance(ProductRepository productRepository,
      StoreRepository storeRepository) {
    return new ProductCategoryFilterViewModel(productRepository, storeRepository);
  }
}

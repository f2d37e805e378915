/*
 * Builds GroupProductDetailViewModel instances from a ProductRepository source held as a c_2. It
 * also implements c_2, so it can be passed on in that same form.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import com.seldetra.core.android.product.repo.ProductRepository;

import vd.c_2;

public final class GroupProductDetailViewModel_Factory implements c_2 {
  private final c_2 productRepositoryProvider;

  private GroupProductDetailViewModel_Factory(c_2 productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GroupProductDetailViewModel get() {
    // Each call reads the repository source again and creates a new view model. The value must be
    // a ProductRepository or the cast throws.
    return newInstance((ProductRepository) productRepositoryProvider.get());
  }

  public static GroupProductDetailViewModel_Factory create(c_2 productRepositoryProvider) {
    return new GroupProductDetailViewModel_Factory(productRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model directly, without a c_2.
   */
  public static GroupProductDetailViewModel newInstance(ProductRepository productRepository) {
    return new GroupProductDetailViewModel(productRepository);
  }
}

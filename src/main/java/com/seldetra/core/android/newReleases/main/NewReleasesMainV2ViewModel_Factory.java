/*
 * Builds NewReleasesMainV2ViewModel from a product repository and a category repository, each
 * taken from the provider stored by create. get asks both providers anew on every call and passes
 * the results to newInstance, which calls the constructor, so each get yields a separate view
 * model.
 */
package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;

public final class NewReleasesMainV2ViewModel_Factory implements vd.c_2 {
  private final vd.c_2 productRepositoryProvider;

  private final vd.c_2 categoryRepositoryProvider;

  private NewReleasesMainV2ViewModel_Factory(vd.c_2 productRepositoryProvider,
      vd.c_2 categoryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public NewReleasesMainV2ViewModel get() {
    // The providers return untyped values, so each is cast to its repository type; a provider of
    // the wrong type fails here with ClassCastException.
    return newInstance((ProductRepository) productRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static NewReleasesMainV2ViewModel_Factory create(
      vd.c_2 productRepositoryProvider,
      vd.c_2 categoryRepositoryProvider) {
    return new NewReleasesMainV2ViewModel_Factory(productRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Callable directly when both repositories are already at hand, bypassing the providers.
   */
  public static NewReleasesMainV2ViewModel newInstance(ProductRepository productRepository,
      CategoryRepository categoryRepository) {
    return new NewReleasesMainV2ViewModel(productRepository, categoryRepository);
  }
}

/*
 * Creates SearchProductViewModel objects from a single ProductRepository provider. create only
 * stores the provider, and each get reads it and builds a new view model through newInstance.
 * Callers that already hold a repository can call newInstance directly.
 */
package com.seldetra.core.android.consignment.searchProduct;

import com.seldetra.core.android.product.repo.ProductRepository;

import vd.c_2;

public final class SearchProductViewModel_Factory implements c_2 {
   private final c_2 productRepositoryProvider;

   private SearchProductViewModel_Factory(c_2 productRepositoryProvider) {
      this.productRepositoryProvider = productRepositoryProvider;
   }

   public static SearchProductViewModel_Factory create(c_2 productRepositoryProvider) {
      return new SearchProductViewModel_Factory(productRepositoryProvider);
   }

   public static SearchProductViewModel newInstance(ProductRepository repository) {
      return new SearchProductViewModel(repository);
   }

   @Override
   public SearchProductViewModel get() {
      return newInstance((ProductRepository)this.productRepositoryProvider.get());
   }
}

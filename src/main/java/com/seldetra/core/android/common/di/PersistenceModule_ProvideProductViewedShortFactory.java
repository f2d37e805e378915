/*
 * Supplies a ProductViewedShortDao. get() casts its provider's value to AppDatabase and calls
 * provideProductViewedShort, which takes the DAO from PersistenceModule.INSTANCE and checks that
 * it is not null. The static method also serves callers that already hold a database.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideProductViewedShortFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideProductViewedShortFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductViewedShortDao get() {
    // No caching: both the provider and the module are consulted on every call.
    return provideProductViewedShort((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideProductViewedShortFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideProductViewedShortFactory(appDatabaseProvider);
  }

  public static ProductViewedShortDao provideProductViewedShort(AppDatabase appDatabase) {
    ProductViewedShortDao dao = PersistenceModule.INSTANCE.provideProductViewedShort(appDatabase);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

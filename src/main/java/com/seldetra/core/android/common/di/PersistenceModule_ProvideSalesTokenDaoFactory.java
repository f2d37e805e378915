/*
 * Supplies a SalesTokenDao. get() casts its provider's value to AppDatabase and passes it to
 * provideSalesTokenDao, which gets the DAO from PersistenceModule.INSTANCE and refuses null. The
 * factory stores only the provider, so each get() repeats the lookup.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SalesTokenDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideSalesTokenDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideSalesTokenDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SalesTokenDao get() {
    // Throws ClassCastException if the provider yields another type.
    return provideSalesTokenDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSalesTokenDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideSalesTokenDaoFactory(appDatabaseProvider);
  }

  public static SalesTokenDao provideSalesTokenDao(AppDatabase appDatabase) {
    SalesTokenDao dao = PersistenceModule.INSTANCE.provideSalesTokenDao(appDatabase);
    // Throws NullPointerException here if the module returned null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

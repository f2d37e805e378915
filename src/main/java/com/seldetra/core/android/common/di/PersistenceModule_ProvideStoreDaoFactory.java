/*
 * Supplies a StoreDao. get() casts the AppDatabase from its provider and calls provideStoreDao,
 * which obtains the DAO from PersistenceModule.INSTANCE and rejects null. The static method serves
 * callers that already hold a database.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.StoreDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideStoreDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideStoreDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    // The provider and the module are consulted on every call; nothing is cached.
    return provideStoreDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStoreDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideStoreDaoFactory(appDatabaseProvider);
  }

  public static StoreDao provideStoreDao(AppDatabase appDatabase) {
    StoreDao dao = PersistenceModule.INSTANCE.provideStoreDao(appDatabase);
    // A null DAO becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Supplies an OnlineProductDao. get() reads the AppDatabase from the stored provider, casts it,
 * and passes it to PersistenceModule.INSTANCE by way of provideOnlineProductDao. The factory holds
 * only that provider and stores no DAO, so repeated get() calls repeat the lookup.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.OnlineProductDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideOnlineProductDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideOnlineProductDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OnlineProductDao get() {
    // Raises ClassCastException here if the provider does not yield an AppDatabase.
    return provideOnlineProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideOnlineProductDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideOnlineProductDaoFactory(appDatabaseProvider);
  }

  // Static and callable without a factory instance. The DAO passes through Preconditions.c before return.
  public static OnlineProductDao provideOnlineProductDao(AppDatabase appDatabase) {
    OnlineProductDao dao = PersistenceModule.INSTANCE.provideOnlineProductDao(appDatabase);
    // A null result throws NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

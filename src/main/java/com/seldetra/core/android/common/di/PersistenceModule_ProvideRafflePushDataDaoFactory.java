/*
 * Provides a RafflePushDataDao. get() reads the AppDatabase from its single provider, casts it,
 * and calls provideRafflePushDataDao, which obtains the DAO from PersistenceModule.INSTANCE. The
 * private constructor leaves create() as the only way to build an instance. No DAO is cached, so
 * repeated get() calls repeat the lookup.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideRafflePushDataDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideRafflePushDataDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RafflePushDataDao get() {
    // A provider value of another type fails here with ClassCastException.
    return provideRafflePushDataDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRafflePushDataDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideRafflePushDataDaoFactory(appDatabaseProvider);
  }

  // Static and callable without a factory instance. The DAO passes through Preconditions.c before return.
  public static RafflePushDataDao provideRafflePushDataDao(AppDatabase appDatabase) {
    RafflePushDataDao dao = PersistenceModule.INSTANCE.provideRafflePushDataDao(appDatabase);
    // A null DAO raises NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

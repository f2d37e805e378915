/*
 * Produces a RaffleDao. get() takes an AppDatabase from the stored provider, casts it, and
 * forwards it to PersistenceModule.INSTANCE through provideRaffleDao. Instances come only from
 * create(), and each wraps one provider; no DAO is stored between calls.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideRaffleDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideRaffleDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleDao get() {
    // ClassCastException is thrown here if the provider yields anything but an AppDatabase.
    return provideRaffleDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleDaoFactory(appDatabaseProvider);
  }

  // Static, so it is usable without a factory. The DAO passes through Preconditions.c first.
  public static RaffleDao provideRaffleDao(AppDatabase appDatabase) {
    RaffleDao dao = PersistenceModule.INSTANCE.provideRaffleDao(appDatabase);
    // A null result from the module becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

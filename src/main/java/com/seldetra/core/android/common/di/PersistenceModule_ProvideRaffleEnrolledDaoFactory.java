/*
 * Supplies a RaffleEnrolledDao. get() casts the AppDatabase from its provider and passes it to
 * provideRaffleEnrolledDao, where PersistenceModule.INSTANCE returns the DAO and a null result is
 * rejected. Each get() goes through the provider and the module again, since nothing is kept.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideRaffleEnrolledDaoFactory implements Provider {
  // The sole dependency, fixed at construction through create().
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideRaffleEnrolledDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleEnrolledDao get() {
    return provideRaffleEnrolledDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleEnrolledDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleEnrolledDaoFactory(appDatabaseProvider);
  }

  public static RaffleEnrolledDao provideRaffleEnrolledDao(AppDatabase appDatabase) {
    RaffleEnrolledDao dao = PersistenceModule.INSTANCE.provideRaffleEnrolledDao(appDatabase);
    // Throws NullPointerException on a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

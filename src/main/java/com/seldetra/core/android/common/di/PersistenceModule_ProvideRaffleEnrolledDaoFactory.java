package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;

import vd.c_2;

/**
 * Every get() resolves the AppDatabase and asks the module for a RaffleEnrolledDao. This class
 * holds only the provider and keeps no result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideRaffleEnrolledDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideRaffleEnrolledDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleEnrolledDao get() {
    // The cast throws ClassCastException if the provider yields something other than an
    // AppDatabase.
    return provideRaffleEnrolledDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleEnrolledDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleEnrolledDaoFactory(appDatabaseProvider);
  }

  public static RaffleEnrolledDao provideRaffleEnrolledDao(AppDatabase appDatabase) {
    RaffleEnrolledDao dao = PersistenceModule.INSTANCE.provideRaffleEnrolledDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on each get() and asks the module for a RaffleDao. This class stores
 * nothing else.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideRaffleDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideRaffleDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleDao get() {
    return provideRaffleDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleDaoFactory(appDatabaseProvider);
  }

  // Static, so it is usable without a factory. The DAO passes through I4_2.c first.
  public static RaffleDao provideRaffleDao(AppDatabase appDatabase) {
    RaffleDao dao = PersistenceModule.INSTANCE.provideRaffleDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;

import vd.c_2;

/**
 * Each get() resolves the AppDatabase and asks the module for a RafflePushDataDao. No result is
 * cached in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideRafflePushDataDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideRafflePushDataDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RafflePushDataDao get() {
    return provideRafflePushDataDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRafflePushDataDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideRafflePushDataDaoFactory(appDatabaseProvider);
  }

  // Static and callable without a factory instance. The DAO passes through I4_2.c before return.
  public static RafflePushDataDao provideRafflePushDataDao(AppDatabase appDatabase) {
    RafflePushDataDao dao = PersistenceModule.INSTANCE.provideRafflePushDataDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.OnlineProductDao;

import vd.c_2;

/**
 * Every get() resolves the AppDatabase and asks the module for an OnlineProductDao. No result is
 * kept in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideOnlineProductDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideOnlineProductDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OnlineProductDao get() {
    return provideOnlineProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideOnlineProductDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideOnlineProductDaoFactory(appDatabaseProvider);
  }

  // Static and callable without a factory instance. The DAO passes through I4_2.c before return.
  public static OnlineProductDao provideOnlineProductDao(AppDatabase appDatabase) {
    OnlineProductDao dao = PersistenceModule.INSTANCE.provideOnlineProductDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

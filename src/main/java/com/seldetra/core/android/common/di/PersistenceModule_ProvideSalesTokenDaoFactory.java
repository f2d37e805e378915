package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SalesTokenDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on every get() and asks the module for a SalesTokenDao. Only the
 * provider is kept.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideSalesTokenDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideSalesTokenDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SalesTokenDao get() {
    return provideSalesTokenDao((AppDatabase) appDatabaseProvider.get());
  }

  // The constructor is private, so create() is the only way to build this factory.
  public static PersistenceModule_ProvideSalesTokenDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideSalesTokenDaoFactory(appDatabaseProvider);
  }

  public static SalesTokenDao provideSalesTokenDao(AppDatabase appDatabase) {
    SalesTokenDao dao = PersistenceModule.INSTANCE.provideSalesTokenDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

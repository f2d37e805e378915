package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import vd.c_2;

/**
 * Each get() resolves the AppDatabase and asks the module for a SearchHistoryDao. This class keeps
 * no result of its own.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideSearchHistoryDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideSearchHistoryDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    return provideSearchHistoryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSearchHistoryDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideSearchHistoryDaoFactory(appDatabaseProvider);
  }

  // Static, so it works without a factory. The DAO passes through I4_2.c first.
  public static SearchHistoryDao provideSearchHistoryDao(AppDatabase appDatabase) {
    SearchHistoryDao dao = PersistenceModule.INSTANCE.provideSearchHistoryDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

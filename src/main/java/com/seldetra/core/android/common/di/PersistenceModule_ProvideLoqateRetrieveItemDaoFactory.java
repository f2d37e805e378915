package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on each get() and asks the module for a LoqateRetrieveItemDao. Nothing
 * is cached in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideLoqateRetrieveItemDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LoqateRetrieveItemDao get() {
    // The cast throws ClassCastException if the provider yields something other than an
    // AppDatabase.
    return provideLoqateRetrieveItemDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideLoqateRetrieveItemDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(appDatabaseProvider);
  }

  public static LoqateRetrieveItemDao provideLoqateRetrieveItemDao(AppDatabase appDatabase) {
    LoqateRetrieveItemDao dao = PersistenceModule.INSTANCE.provideLoqateRetrieveItemDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.StoreDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on each get() and asks the module for a StoreDao. Nothing is cached
 * here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideStoreDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideStoreDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    // The cast throws ClassCastException if the provider yields anything but an AppDatabase.
    return provideStoreDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStoreDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideStoreDaoFactory(appDatabaseProvider);
  }

  public static StoreDao provideStoreDao(AppDatabase appDatabase) {
    StoreDao dao = PersistenceModule.INSTANCE.provideStoreDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

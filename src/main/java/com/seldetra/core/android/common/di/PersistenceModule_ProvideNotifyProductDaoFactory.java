package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotifyProductDao;

import vd.c_2;

/**
 * Each get() resolves the AppDatabase and asks the module for a NotifyProductDao. Only the
 * provider is stored here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideNotifyProductDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideNotifyProductDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotifyProductDao get() {
    // The cast throws ClassCastException if the provider yields anything other than an
    // AppDatabase.
    return provideNotifyProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotifyProductDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideNotifyProductDaoFactory(appDatabaseProvider);
  }

  public static NotifyProductDao provideNotifyProductDao(AppDatabase appDatabase) {
    NotifyProductDao dao = PersistenceModule.INSTANCE.provideNotifyProductDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

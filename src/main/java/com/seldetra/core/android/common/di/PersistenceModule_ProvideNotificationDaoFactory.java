package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotificationDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on every get() and asks the module for a NotificationDao. This class
 * keeps no result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideNotificationDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideNotificationDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotificationDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideNotificationDaoFactory(appDatabaseProvider);
  }

  // Static, so it works without a factory. The DAO passes through I4_2.c first.
  public static NotificationDao provideNotificationDao(AppDatabase appDatabase) {
    NotificationDao dao = PersistenceModule.INSTANCE.provideNotificationDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.UserDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on every get() and asks the module for a UserDao. No result is kept
 * here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideUserDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideUserDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao((AppDatabase) appDatabaseProvider.get());
  }

  // The constructor is private, so this is the only way to build one.
  public static PersistenceModule_ProvideUserDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideUserDaoFactory(appDatabaseProvider);
  }

  public static UserDao provideUserDao(AppDatabase appDatabase) {
    UserDao dao = PersistenceModule.INSTANCE.provideUserDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

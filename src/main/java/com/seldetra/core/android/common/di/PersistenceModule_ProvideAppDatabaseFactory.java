package com.seldetra.core.android.common.di;

import A8.I4_2;

import android.app.Application;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.persistence.AppDatabase;

import vd.c_2;

/**
 * Each get() reads both providers and asks the module for the database again. Any single-instance
 * rule must come from outside this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideAppDatabaseFactory implements c_2 {
  private final c_2 applicationProvider;

  private final c_2 mainAppConfigProvider;

  private PersistenceModule_ProvideAppDatabaseFactory(c_2 applicationProvider,
      c_2 mainAppConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.mainAppConfigProvider = mainAppConfigProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase((Application) applicationProvider.get(), (MainAppConfig) mainAppConfigProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(
      c_2 applicationProvider, c_2 mainAppConfigProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(applicationProvider, mainAppConfigProvider);
  }

  // Static, so callers can get the database without a factory instance. The result passes through
  // I4_2.c before it is returned.
  public static AppDatabase provideAppDatabase(Application application, MainAppConfig mainAppConfig) {
    AppDatabase database = PersistenceModule.INSTANCE.provideAppDatabase(application, mainAppConfig);
    I4_2.c(database);
    return database;
  }
}

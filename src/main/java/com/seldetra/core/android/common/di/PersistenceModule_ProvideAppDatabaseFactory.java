/*
 * Supplies the AppDatabase. get() casts the Application and the MainAppConfig obtained from its
 * two providers and hands them to PersistenceModule.INSTANCE.provideAppDatabase. The result is
 * returned only once it is known to be non-null. No instance is cached in this class, so whether a
 * single database is shared depends on how this provider is wrapped.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import android.app.Application;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.persistence.AppDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideAppDatabaseFactory implements Provider {
  private final Provider applicationProvider;

  private final Provider mainAppConfigProvider;

  private PersistenceModule_ProvideAppDatabaseFactory(Provider applicationProvider,
      Provider mainAppConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.mainAppConfigProvider = mainAppConfigProvider;
  }

  @Override
  public AppDatabase get() {
    // A provider bound to the wrong type fails here with ClassCastException, before the module is
    // reached.
    return provideAppDatabase((Application) applicationProvider.get(), (MainAppConfig) mainAppConfigProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(
      Provider applicationProvider, Provider mainAppConfigProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(applicationProvider, mainAppConfigProvider);
  }

  // Static, so callers can get the database without a factory instance. The result passes through
  // Preconditions.c before it is returned.
  public static AppDatabase provideAppDatabase(Application application, MainAppConfig mainAppConfig) {
    AppDatabase database = PersistenceModule.INSTANCE.provideAppDatabase(application, mainAppConfig);
    // A null database from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

/*
 * Supplies a CountryDao. get() takes the AppDatabase from the stored provider, casts it, and asks
 * PersistenceModule.INSTANCE for the DAO, which must come back non-null. The static method lets
 * the same lookup run with a database already in hand.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.CountryDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideCountryDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideCountryDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CountryDao get() {
    return provideCountryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCountryDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideCountryDaoFactory(appDatabaseProvider);
  }

  public static CountryDao provideCountryDao(AppDatabase appDatabase) {
    CountryDao dao = PersistenceModule.INSTANCE.provideCountryDao(appDatabase);
    // A null DAO from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

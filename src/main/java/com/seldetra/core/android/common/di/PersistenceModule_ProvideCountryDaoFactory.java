package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.CountryDao;

import vd.c_2;

/**
 * Resolves the AppDatabase on every get() and asks the module for a CountryDao. No result is kept
 * here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideCountryDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideCountryDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CountryDao get() {
    return provideCountryDao((AppDatabase) appDatabaseProvider.get());
  }

  // The constructor is private, so this is the only way to build the factory.
  public static PersistenceModule_ProvideCountryDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideCountryDaoFactory(appDatabaseProvider);
  }

  public static CountryDao provideCountryDao(AppDatabase appDatabase) {
    CountryDao dao = PersistenceModule.INSTANCE.provideCountryDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

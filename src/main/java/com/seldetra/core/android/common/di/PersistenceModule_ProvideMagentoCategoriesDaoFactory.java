/*
 * Produces a MagentoCategoryDao. get() obtains the AppDatabase from its provider, casts it, and
 * calls provideMagentoCategoriesDao, which asks PersistenceModule.INSTANCE for the DAO and rejects
 * a null answer. create() is the only way to build an instance, because the constructor is
 * private.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideMagentoCategoriesDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideMagentoCategoriesDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MagentoCategoryDao get() {
    // Calls the provider afresh each time; this class keeps no DAO.
    return provideMagentoCategoriesDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideMagentoCategoriesDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideMagentoCategoriesDaoFactory(appDatabaseProvider);
  }

  public static MagentoCategoryDao provideMagentoCategoriesDao(AppDatabase appDatabase) {
    MagentoCategoryDao dao = PersistenceModule.INSTANCE.provideMagentoCategoriesDao(appDatabase);
    // A null result here raises NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Produces a SearchHistoryDao. get() obtains an AppDatabase from the stored provider, casts it,
 * and hands it through provideSearchHistoryDao to PersistenceModule.INSTANCE. Instances are made
 * only by create(). Each keeps one provider and no DAO, so every get() asks again.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideSearchHistoryDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideSearchHistoryDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    // A provider of the wrong type fails at this cast with ClassCastException.
    return provideSearchHistoryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSearchHistoryDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideSearchHistoryDaoFactory(appDatabaseProvider);
  }

  // Static, so it works without a factory. The DAO passes through Preconditions.c first.
  public static SearchHistoryDao provideSearchHistoryDao(AppDatabase appDatabase) {
    SearchHistoryDao dao = PersistenceModule.INSTANCE.provideSearchHistoryDao(appDatabase);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

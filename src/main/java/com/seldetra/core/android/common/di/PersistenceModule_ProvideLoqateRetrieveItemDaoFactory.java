/*
 * Hands out a LoqateRetrieveItemDao. get() casts the value of its AppDatabase provider and
 * forwards it to PersistenceModule.INSTANCE. The static provideLoqateRetrieveItemDao returns the
 * DAO only after a null check.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideLoqateRetrieveItemDaoFactory implements Provider {
  // The only dependency; it is set once in the constructor and read on each get().
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LoqateRetrieveItemDao get() {
    return provideLoqateRetrieveItemDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideLoqateRetrieveItemDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(appDatabaseProvider);
  }

  public static LoqateRetrieveItemDao provideLoqateRetrieveItemDao(AppDatabase appDatabase) {
    LoqateRetrieveItemDao dao = PersistenceModule.INSTANCE.provideLoqateRetrieveItemDao(appDatabase);
    // Throws NullPointerException when the module yields null, so get() never returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

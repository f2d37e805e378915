/*
 * Supplies a NotifyProductDao. get() casts the AppDatabase from its provider and hands it to
 * provideNotifyProductDao, which asks PersistenceModule.INSTANCE for the DAO and refuses a null
 * one. Every get() repeats both steps, because no result is stored.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotifyProductDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideNotifyProductDaoFactory implements Provider {
  // Assigned once by the private constructor, which is reached only through create().
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideNotifyProductDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotifyProductDao get() {
    return provideNotifyProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotifyProductDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideNotifyProductDaoFactory(appDatabaseProvider);
  }

  public static NotifyProductDao provideNotifyProductDao(AppDatabase appDatabase) {
    NotifyProductDao dao = PersistenceModule.INSTANCE.provideNotifyProductDao(appDatabase);
    // Throws NullPointerException rather than returning a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

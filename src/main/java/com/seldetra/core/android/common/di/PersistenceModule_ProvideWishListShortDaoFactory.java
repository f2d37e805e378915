/*
 * Produces a WishListShortDao. get() reads the AppDatabase from its single provider, casts it, and
 * passes it via provideWishListShortDao to PersistenceModule.INSTANCE. Instances come only from
 * create(). Each keeps the provider and no DAO, so every get() calls the module again.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.WishListShortDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideWishListShortDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideWishListShortDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WishListShortDao get() {
    // If the provider yields a value that is not an AppDatabase, this cast throws
    // ClassCastException.
    return provideWishListShortDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideWishListShortDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideWishListShortDaoFactory(appDatabaseProvider);
  }

  // Static, so callers need no factory instance. The DAO passes through Preconditions.c first.
  public static WishListShortDao provideWishListShortDao(AppDatabase appDatabase) {
    WishListShortDao dao = PersistenceModule.INSTANCE.provideWishListShortDao(appDatabase);
    // A null DAO raises NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

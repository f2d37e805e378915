package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.WishListShortDao;

import vd.c_2;

/**
 * Each get() resolves the AppDatabase and asks the module for a WishListShortDao. This class
 * stores nothing but the provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideWishListShortDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideWishListShortDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WishListShortDao get() {
    return provideWishListShortDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideWishListShortDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideWishListShortDaoFactory(appDatabaseProvider);
  }

  // Static, so callers need no factory instance. The DAO passes through I4_2.c first.
  public static WishListShortDao provideWishListShortDao(AppDatabase appDatabase) {
    WishListShortDao dao = PersistenceModule.INSTANCE.provideWishListShortDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

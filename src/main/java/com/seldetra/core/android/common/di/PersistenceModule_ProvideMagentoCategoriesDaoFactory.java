package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import vd.c_2;

/**
 * Each get() resolves the AppDatabase and asks the module for a MagentoCategoryDao. The method
 * name says Categories while the type says Category.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideMagentoCategoriesDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideMagentoCategoriesDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MagentoCategoryDao get() {
    return provideMagentoCategoriesDao((AppDatabase) appDatabaseProvider.get());
  }

  // The constructor is private, so create() is the only way to build one.
  public static PersistenceModule_ProvideMagentoCategoriesDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideMagentoCategoriesDaoFactory(appDatabaseProvider);
  }

  public static MagentoCategoryDao provideMagentoCategoriesDao(AppDatabase appDatabase) {
    MagentoCategoryDao dao = PersistenceModule.INSTANCE.provideMagentoCategoriesDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;

import vd.c_2;

/**
 * Returns a ProductViewedShortDao even though the class and method names drop the Dao suffix.
 * Every get() resolves the AppDatabase again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideProductViewedShortFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideProductViewedShortFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductViewedShortDao get() {
    return provideProductViewedShort((AppDatabase) appDatabaseProvider.get());
  }

  // The constructor is private, so this is the only way in.
  public static PersistenceModule_ProvideProductViewedShortFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideProductViewedShortFactory(appDatabaseProvider);
  }

  public static ProductViewedShortDao provideProductViewedShort(AppDatabase appDatabase) {
    ProductViewedShortDao dao = PersistenceModule.INSTANCE.provideProductViewedShort(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

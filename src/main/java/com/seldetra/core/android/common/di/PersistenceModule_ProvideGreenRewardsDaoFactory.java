/*
 * Yields a GreenRewardsDao from an AppDatabase. get() reads the single stored provider, casts its
 * value, and passes it to PersistenceModule.INSTANCE.provideGreenRewardsDao. Nothing is cached, so
 * each get() asks the database provider and the module again.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideGreenRewardsDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideGreenRewardsDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GreenRewardsDao get() {
    // If the provider holds something other than an AppDatabase, the cast throws
    // ClassCastException before the module runs.
    return provideGreenRewardsDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideGreenRewardsDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideGreenRewardsDaoFactory(appDatabaseProvider);
  }

  // Static and usable without a factory. The DAO passes through Preconditions.c before return.
  public static GreenRewardsDao provideGreenRewardsDao(AppDatabase appDatabase) {
    GreenRewardsDao dao = PersistenceModule.INSTANCE.provideGreenRewardsDao(appDatabase);
    // A null result from the module ends in NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;

import vd.c_2;

/**
 * Every get() resolves the AppDatabase first and then asks the module for a GreenRewardsDao. This
 * class holds only the provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideGreenRewardsDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideGreenRewardsDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GreenRewardsDao get() {
    return provideGreenRewardsDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideGreenRewardsDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideGreenRewardsDaoFactory(appDatabaseProvider);
  }

  // Static and usable without a factory. The DAO passes through I4_2.c before return.
  public static GreenRewardsDao provideGreenRewardsDao(AppDatabase appDatabase) {
    GreenRewardsDao dao = PersistenceModule.INSTANCE.provideGreenRewardsDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}

package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import vd.c_2;

public final class HealthConnectRequestViewModel_Factory implements c_2 {
  private final c_2 mainRepositoryProvider;

  private final c_2 greenRewardsRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private HealthConnectRequestViewModel_Factory(c_2 mainRepositoryProvider,
      c_2 greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public HealthConnectRequestViewModel get() {
    return newInstance((MainRepository) mainRepositoryProvider.get(), (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static HealthConnectRequestViewModel_Factory create(
      c_2 mainRepositoryProvider,
      c_2 greenRewardsRepositoryProvider) {
    return new HealthConnectRequestViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  /**
   * Skips the providers; the caller passes the repositories in directly, in constructor order.
   */
  public static HealthConnectRequestViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new HealthConnectRequestViewModel(mainRepository, greenRewardsRepository);
  }
}

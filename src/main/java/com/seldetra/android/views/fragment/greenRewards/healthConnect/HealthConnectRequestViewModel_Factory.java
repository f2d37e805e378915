/*
 * Builds HealthConnectRequestViewModel from two Providers, one for MainRepository and one for
 * GreenRewardsRepository. create stores the providers, and each get() resolves both and hands them
 * to newInstance, which calls the constructor.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class HealthConnectRequestViewModel_Factory implements Provider {
  private final Provider mainRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  private HealthConnectRequestViewModel_Factory(Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public HealthConnectRequestViewModel get() {
    // Both providers are asked again on every call, so each get() returns a new view model, while
    // whether the repositories are shared depends on the providers.
    return newInstance((MainRepository) mainRepositoryProvider.get(), (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static HealthConnectRequestViewModel_Factory create(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    return new HealthConnectRequestViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  public static HealthConnectRequestViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new HealthConnectRequestViewModel(mainRepository, greenRewardsRepository);
  }
}

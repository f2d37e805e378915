/*
 * Builds GreenRewardsProgressViewModel from two repository providers. create stores the providers;
 * each get call asks both for an instance, main repository first, and passes them to newInstance,
 * which calls the constructor. newInstance is static, so a caller that already holds both
 * repositories can build the view model without a factory.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class GreenRewardsProgressViewModel_Factory implements Provider<GreenRewardsProgressViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<GreenRewardsRepository> greenRewardsRepositoryProvider;

  private GreenRewardsProgressViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<GreenRewardsRepository> greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public GreenRewardsProgressViewModel get() {
    // Argument order matters: the constructor takes the main repository first, then the green
    // rewards repository.
    return newInstance(mainRepositoryProvider.get(), greenRewardsRepositoryProvider.get());
  }

  public static GreenRewardsProgressViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<GreenRewardsRepository> greenRewardsRepositoryProvider) {
    return new GreenRewardsProgressViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  public static GreenRewardsProgressViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new GreenRewardsProgressViewModel(mainRepository, greenRewardsRepository);
  }
}

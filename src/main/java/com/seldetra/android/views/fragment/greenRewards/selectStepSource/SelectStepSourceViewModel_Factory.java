/*
 * Builds SelectStepSourceViewModel instances. get takes a MainRepository and a
 * GreenRewardsRepository from the two providers and passes them to newInstance, which calls the
 * view model's constructor. create wraps a pair of providers in a new factory.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class SelectStepSourceViewModel_Factory implements Provider {
  private final Provider mainRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  private SelectStepSourceViewModel_Factory(Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, so each call yields a new view model.
   */
  @Override
  public SelectStepSourceViewModel get() {
    return newInstance((MainRepository) mainRepositoryProvider.get(),
        (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static SelectStepSourceViewModel_Factory create(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    return new SelectStepSourceViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  /**
   * Constructs the view model directly, with no providers involved.
   */
  public static SelectStepSourceViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new SelectStepSourceViewModel(mainRepository, greenRewardsRepository);
  }
}

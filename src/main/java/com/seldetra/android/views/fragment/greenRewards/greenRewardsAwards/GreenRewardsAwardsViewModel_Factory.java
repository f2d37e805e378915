/*
 * Builds a GreenRewardsAwardsViewModel on demand from two providers, one supplying a
 * MainRepository and one a GreenRewardsRepository.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class GreenRewardsAwardsViewModel_Factory implements Provider {
  private final Provider mainRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private GreenRewardsAwardsViewModel_Factory(Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public GreenRewardsAwardsViewModel get() {
    // Each call asks both providers for a value and builds a new view model; a provider handing
    // back another type fails the cast with a ClassCastException.
    return newInstance((MainRepository) mainRepositoryProvider.get(),
        (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static GreenRewardsAwardsViewModel_Factory create(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    return new GreenRewardsAwardsViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  /**
   * Constructs the view model straight from ready repositories, without going through any
   * provider.
   */
  public static GreenRewardsAwardsViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new GreenRewardsAwardsViewModel(mainRepository, greenRewardsRepository);
  }
}

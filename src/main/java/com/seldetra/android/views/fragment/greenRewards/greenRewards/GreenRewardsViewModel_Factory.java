/*
 * Dagger provider for GreenRewardsViewModel: get() pulls a MainRepository and a
 * GreenRewardsRepository from its two providers and passes them to newInstance, which calls the
 * constructor. The constructor is private, so create() is the only way to build a factory.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

public final class GreenRewardsViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mainRepositoryProvider;

  private final javax.inject.Provider greenRewardsRepositoryProvider;

  private GreenRewardsViewModel_Factory(
      javax.inject.Provider mainRepositoryProvider,
      javax.inject.Provider greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public GreenRewardsViewModel get() {
    // Both providers are queried on every get(), so each call builds a new view model. The casts
    // assume each provider yields the matching repository type.
    return newInstance((MainRepository) mainRepositoryProvider.get(),
        (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static GreenRewardsViewModel_Factory create(
      javax.inject.Provider mainRepositoryProvider,
      javax.inject.Provider greenRewardsRepositoryProvider) {
    return new GreenRewardsViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  public static GreenRewardsViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new GreenRewardsViewModel(mainRepository, greenRewardsRepository);
  }
}

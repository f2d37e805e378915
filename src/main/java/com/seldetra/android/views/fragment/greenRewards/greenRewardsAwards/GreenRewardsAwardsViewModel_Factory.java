package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import providers.InstanceProvider;

/**
 * Each get() asks both providers again, so whether repositories are shared depends on those
 * providers, not on this factory.
 */
public final class GreenRewardsAwardsViewModel_Factory implements InstanceProvider {
  private final InstanceProvider mainRepositoryProvider;

  private final InstanceProvider greenRewardsRepositoryProvider;

  private GreenRewardsAwardsViewModel_Factory(InstanceProvider mainRepositoryProvider,
      InstanceProvider greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public GreenRewardsAwardsViewModel get() {
    // The casts assume each provider yields the named repository; a mismatch throws
    // ClassCastException here, not in create().
    return newInstance((MainRepository) mainRepositoryProvider.get(),
        (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static GreenRewardsAwardsViewModel_Factory create(
      InstanceProvider mainRepositoryProvider,
      InstanceProvider greenRewardsRepositoryProvider) {
    return new GreenRewardsAwardsViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  /**
   * Builds the view model directly, with no provider lookups.
   */
  public static GreenRewardsAwardsViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new GreenRewardsAwardsViewModel(mainRepository, greenRewardsRepository);
  }
}

/*
 * Builds GoogleFitRequestViewModel instances from two providers, one for MainRepository and one
 * for GreenRewardsRepository. create only stores the providers. get asks each provider for a value
 * on every call and hands both to newInstance, which constructs a new view model each time, so
 * repeated get calls yield distinct view models.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class GoogleFitRequestViewModel_Factory implements Provider {
  private final Provider mainRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  private GoogleFitRequestViewModel_Factory(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
  }

  @Override
  public GoogleFitRequestViewModel get() {
    return newInstance((MainRepository) mainRepositoryProvider.get(),
        (GreenRewardsRepository) greenRewardsRepositoryProvider.get());
  }

  public static GoogleFitRequestViewModel_Factory create(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider) {
    return new GoogleFitRequestViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the view model without going through
   * the providers.
   */
  public static GoogleFitRequestViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository) {
    return new GoogleFitRequestViewModel(mainRepository, greenRewardsRepository);
  }
}

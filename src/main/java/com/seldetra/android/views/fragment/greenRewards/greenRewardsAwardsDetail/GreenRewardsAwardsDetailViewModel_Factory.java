/*
 * Builds a GreenRewardsAwardsDetailViewModel on demand from three providers, supplying a
 * MainRepository, a GreenRewardsRepository and a CategoryRepository.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class GreenRewardsAwardsDetailViewModel_Factory implements Provider {
  private final Provider mainRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  /**
   * Private, so instances come only from create, which passes the providers through in the same
   * order.
   */
  private GreenRewardsAwardsDetailViewModel_Factory(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GreenRewardsAwardsDetailViewModel get() {
    // Each call asks all three providers for a value and builds a new view model; a provider
    // handing back another type fails its cast with a ClassCastException.
    return newInstance((MainRepository) mainRepositoryProvider.get(),
        (GreenRewardsRepository) greenRewardsRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static GreenRewardsAwardsDetailViewModel_Factory create(
      Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider,
      Provider categoryRepositoryProvider) {
    return new GreenRewardsAwardsDetailViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Constructs the view model straight from ready repositories, in the order main, green rewards,
   * category, without any provider.
   */
  public static GreenRewardsAwardsDetailViewModel newInstance(MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository, CategoryRepository categoryRepository) {
    return new GreenRewardsAwardsDetailViewModel(mainRepository, greenRewardsRepository, categoryRepository);
  }
}

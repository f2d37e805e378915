/*
 * Builds OnBoardingGreenRewardsViewModel from four repositories: OnBoardingRepository,
 * MainRepository, GreenRewardsRepository and CategoryRepository. create keeps one Provider per
 * repository, and get() resolves all four and forwards them to newInstance, which runs the
 * constructor.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import com.seldetra.android.views.fragment.greenRewards.onboarding.repo.OnBoardingRepository;
import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class OnBoardingGreenRewardsViewModel_Factory implements Provider {
  private final Provider onBoardingRepositoryProvider;

  private final Provider mainRepositoryProvider;

  private final Provider greenRewardsRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private OnBoardingGreenRewardsViewModel_Factory(Provider onBoardingRepositoryProvider,
      Provider mainRepositoryProvider, Provider greenRewardsRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public OnBoardingGreenRewardsViewModel get() {
    // The providers are resolved in constructor order on every call, so each get() returns a new
    // view model, and if any provider throws, no view model is built.
    return newInstance((OnBoardingRepository) onBoardingRepositoryProvider.get(), (MainRepository) mainRepositoryProvider.get(), (GreenRewardsRepository) greenRewardsRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static OnBoardingGreenRewardsViewModel_Factory create(
      Provider onBoardingRepositoryProvider, Provider mainRepositoryProvider,
      Provider greenRewardsRepositoryProvider,
      Provider categoryRepositoryProvider) {
    return new OnBoardingGreenRewardsViewModel_Factory(onBoardingRepositoryProvider, mainRepositoryProvider, greenRewardsRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Callers that already hold the four repositories can build the view model here without
   * Providers, and the arguments go to the constructor in the same order.
   */
  public static OnBoardingGreenRewardsViewModel newInstance(
      OnBoardingRepository onBoardingRepository, MainRepository mainRepository,
      GreenRewardsRepository greenRewardsRepository, CategoryRepository categoryRepository) {
    return new OnBoardingGreenRewardsViewModel(onBoardingRepository, mainRepository, greenRewardsRepository, categoryRepository);
  }
}

/*
 * Builds ProductDetailViewModel instances from nine providers. Six of them supply repositories
 * (reviews, product, raffle, notification, wish list and search); the other three supply an
 * analytics helper, the product config and the UI config. create only stores the providers. Each
 * get call asks every provider for a value, casts it and passes it to newInstance, which calls the
 * constructor. newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import providers.InstanceProvider;

/**
 * Every field has the same InstanceProvider type, so the compiler cannot catch a provider stored
 * in the wrong slot.
 */
public final class ProductDetailViewModel_Factory implements InstanceProvider {
  private final InstanceProvider reviewsRepositoryProvider;

  private final InstanceProvider productRepositoryProvider;

  private final InstanceProvider raffleRepositoryProvider;

  private final InstanceProvider notificationRepositoryProvider;

  private final InstanceProvider analyticsHelperProvider;

  private final InstanceProvider wishListRepositoryProvider;

  private final InstanceProvider searchSpringRepositoryProvider;

  private final InstanceProvider productConfigProvider;

  private final InstanceProvider uiConfigProvider;

  /**
   * Private, so instances come only from create.
   */
  private ProductDetailViewModel_Factory(InstanceProvider reviewsRepositoryProvider,
      InstanceProvider productRepositoryProvider, InstanceProvider raffleRepositoryProvider,
      InstanceProvider notificationRepositoryProvider, InstanceProvider analyticsHelperProvider,
      InstanceProvider wishListRepositoryProvider,
      InstanceProvider searchSpringRepositoryProvider, InstanceProvider productConfigProvider,
      InstanceProvider uiConfigProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.searchSpringRepositoryProvider = searchSpringRepositoryProvider;
    this.productConfigProvider = productConfigProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // All nine providers are read on every call, so each get returns a new ProductDetailViewModel.
    // Whether the dependencies are shared depends on what each provider returns. A value of the
    // wrong type throws ClassCastException here, before the view model is built.
    return newInstance((ReviewsRepository) reviewsRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (RaffleRepository) raffleRepositoryProvider.get(), (NotificationRepository) notificationRepositoryProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (WishListRepository) wishListRepositoryProvider.get(), (SearchSpringRepository) searchSpringRepositoryProvider.get(), (ProductConfig) productConfigProvider.get(), (UIConfig) uiConfigProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      InstanceProvider reviewsRepositoryProvider,
      InstanceProvider productRepositoryProvider,
      InstanceProvider raffleRepositoryProvider,
      InstanceProvider notificationRepositoryProvider,
      InstanceProvider analyticsHelperProvider,
      InstanceProvider wishListRepositoryProvider,
      InstanceProvider searchSpringRepositoryProvider,
      InstanceProvider productConfigProvider,
      InstanceProvider uiConfigProvider) {
    // The argument order must match the constructor's. Because every parameter shares one type, a
    // swapped pair still compiles but fails with ClassCastException when get runs.
    return new ProductDetailViewModel_Factory(reviewsRepositoryProvider, productRepositoryProvider, raffleRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider, wishListRepositoryProvider, searchSpringRepositoryProvider, productConfigProvider, uiConfigProvider);
  }

  public static ProductDetailViewModel newInstance(ReviewsRepository reviewsRepository,
      ProductRepository productRepository, RaffleRepository raffleRepository,
      NotificationRepository notificationRepository, AnalyticsHelper analyticsHelper,
      WishListRepository wishListRepository, SearchSpringRepository searchSpringRepository,
      ProductConfig productConfig, UIConfig uiConfig) {
    // Parameters are forwarded unchanged, in the same order as the ProductDetailViewModel
    // constructor takes them.
    return new ProductDetailViewModel(reviewsRepository, productRepository, raffleRepository, notificationRepository, analyticsHelper, wishListRepository, searchSpringRepository, productConfig, uiConfig);
  }
}

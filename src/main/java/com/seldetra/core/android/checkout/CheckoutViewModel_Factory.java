/*
 * Builds CheckoutViewModel from six dependencies: the address book, category, cart and profile
 * repositories, the analytics helper and UI config. create captures six providers, and get asks
 * each one once and passes the results to newInstance, which calls the constructor directly. The
 * providers are raw, hence the casts in get and the unchecked-warning suppression.
 */
package com.seldetra.core.android.checkout;

import javax.inject.Provider;
import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

@SuppressWarnings("unchecked")
public final class CheckoutViewModel_Factory implements Provider {
  /**
   * Raw Provider fields: create stores them without type checks, so a provider of the wrong type
   * only shows up as ClassCastException on the first get.
   */
  private final Provider addressBookRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider cartRepositoryProvider;

  private final Provider profileRepositoryProvider;

  private final Provider analyticsHelperProvider;

  private final Provider uiConfigProvider;

  /**
   * Private, so instances come only from create.
   */
  private CheckoutViewModel_Factory(
      Provider addressBookRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider cartRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider analyticsHelperProvider,
      Provider uiConfigProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Since each cast targets a different type, passing providers to create in the wrong order
    // does not fail there but throws ClassCastException here.
    return newInstance((AddressBookRepository) addressBookRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get(), (CartRepository) cartRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get(), (UIConfig) uiConfigProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider addressBookRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider cartRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider analyticsHelperProvider,
      Provider uiConfigProvider) {
    return new CheckoutViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, cartRepositoryProvider, profileRepositoryProvider, analyticsHelperProvider, uiConfigProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies skip providers entirely.
   */
  public static CheckoutViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository, CartRepository cartRepository,
      ProfileRepository profileRepository, AnalyticsHelper analyticsHelper, UIConfig uiConfig) {
    return new CheckoutViewModel(addressBookRepository, categoryRepository, cartRepository, profileRepository, analyticsHelper, uiConfig);
  }
}

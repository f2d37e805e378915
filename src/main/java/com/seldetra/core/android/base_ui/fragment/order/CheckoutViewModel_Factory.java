/*
 * Dagger factory that builds CheckoutViewModel from four repository providers: address book,
 * category, cart and profile. The constructor and create only store the providers, and nothing is
 * resolved until get runs.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CheckoutViewModel_Factory(
      Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Each call resolves all four providers again and builds a new view model, so whether
    // repositories are shared depends on how those providers are scoped.
    return newInstance(addressBookRepositoryProvider.get(), categoryRepositoryProvider.get(), cartRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CheckoutViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, cartRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Builds the view model from repositories already in hand, without the providers; the argument
   * order matches the CheckoutViewModel constructor.
   */
  public static CheckoutViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository, CartRepository cartRepository,
      ProfileRepository profileRepository) {
    return new CheckoutViewModel(addressBookRepository, categoryRepository, cartRepository, profileRepository);
  }
}

/*
 * Builds CartViewModel instances from six repository providers: address book, category, profile,
 * cart, store and product. get takes one value from each provider and passes them to newInstance
 * in that order, which then calls the CartViewModel constructor. create is a static shortcut for
 * the constructor. newInstance lets a caller that already holds the six repositories build a view
 * model without going through providers.
 */
package com.seldetra.core.android.cart;

import Ed.Provider;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import zc.Factory;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public CartViewModel_Factory(Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Every call reads all six providers and constructs a fresh CartViewModel; the factory keeps
    // no view model between calls, only the providers.
    return newInstance(addressBookRepositoryProvider.get(), categoryRepositoryProvider.get(), profileRepositoryProvider.get(), cartRepositoryProvider.get(), storeRepositoryProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Takes the same six providers as the constructor, in the same order, and only wraps them; no
   * provider is read until get is called.
   */
  public static CartViewModel_Factory create(
      Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new CartViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, profileRepositoryProvider, cartRepositoryProvider, storeRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Takes plain repositories rather than providers, so this path never touches the stored
   * providers and can be used on its own.
   */
  public static CartViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository, ProfileRepository profileRepository,
      CartRepository cartRepository, StoreRepository storeRepository,
      ProductRepository productRepository) {
    // Arguments keep the order of the CartViewModel constructor's parameters, so a change to that
    // constructor's signature must be reflected here and in get.
    return new CartViewModel(addressBookRepository, categoryRepository, profileRepository, cartRepository, storeRepository, productRepository);
  }
}

/*
 * Builds CartViewModel instances for Dagger. get takes an AddressBookRepository from the stored
 * provider on each call and passes it to newInstance, which calls the constructor. create and the
 * public constructor both just wrap a provider. newInstance can be used directly when a repository
 * is already at hand.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  public CartViewModel_Factory(Provider<AddressBookRepository> addressBookRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    return newInstance(addressBookRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<AddressBookRepository> addressBookRepositoryProvider) {
    return new CartViewModel_Factory(addressBookRepositoryProvider);
  }

  public static CartViewModel newInstance(AddressBookRepository addressBookRepository) {
    return new CartViewModel(addressBookRepository);
  }
}

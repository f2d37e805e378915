/*
 * Builds AddressesLoqateViewModel from a LoqateRepository and an AddressBookRepository, obtained
 * by calling get on the two held hl.a_2 objects each time its own get runs.
 */
package com.seldetra.core.android.addressBook.ui;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.addressBook.repo.LoqateRepository;

public final class AddressesLoqateViewModel_Factory implements hl.a_2 {
  private final hl.a_2 loqateRepositoryProvider;

  private final hl.a_2 addressBookRepositoryProvider;

  public AddressesLoqateViewModel_Factory(hl.a_2 loqateRepositoryProvider,
      hl.a_2 addressBookRepositoryProvider) {
    this.loqateRepositoryProvider = loqateRepositoryProvider;
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public AddressesLoqateViewModel get() {
    // The casts are unchecked at compile time; an object of another type fails with
    // ClassCastException here.
    return newInstance((LoqateRepository) loqateRepositoryProvider.get(),
        (AddressBookRepository) addressBookRepositoryProvider.get());
  }

  public static AddressesLoqateViewModel_Factory create(
      hl.a_2 loqateRepositoryProvider,
      hl.a_2 addressBookRepositoryProvider) {
    return new AddressesLoqateViewModel_Factory(loqateRepositoryProvider, addressBookRepositoryProvider);
  }

  /**
   * Direct construction path that skips the held objects and takes both repositories as given.
   */
  public static AddressesLoqateViewModel newInstance(LoqateRepository loqateRepository,
      AddressBookRepository addressBookRepository) {
    return new AddressesLoqateViewModel(loqateRepository, addressBookRepository);
  }
}

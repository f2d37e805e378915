/*
 * Lets the dependency graph build an AddressBookRepository: the static method hands the Magento
 * service, error handler and country DAO to the provider on the RepositoryModule object.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.CountryDao;

public final class RepositoryModule_ProvideAddressBookRepositoryFactory {
  private RepositoryModule_ProvideAddressBookRepositoryFactory() {
  }

  public static AddressBookRepository provideAddressBookRepository(MagentoService magentoService, ErrorHandler errorHandler, CountryDao countryDao) {
    // checkNotNullFromProvides throws a NullPointerException if the provider returns null, and
    // otherwise returns that instance unchanged.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAddressBookRepository(magentoService, errorHandler, countryDao));
  }
}

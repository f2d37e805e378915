/*
 * Builds AccountMainListViewModel objects from four providers, one for each constructor
 * dependency. create stores the providers, and each get() asks every provider for a value and
 * passes the results to newInstance, so each call yields a new view model. Callers that already
 * hold the dependencies can use newInstance directly.
 */
package com.seldetra.core.android.profile.accountMainList;

import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.consignment.repo.ConsignmentRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import javax.inject.Provider;

public final class AccountMainListViewModel_Factory implements Provider {
  /**
   * Providers are held untyped and cast in get(), so their types are checked only when a view
   * model is actually built.
   */
  private final Provider profileRepositoryProvider;

  private final Provider consignmentRepositoryProvider;

  private final Provider userDaoProvider;

  private final Provider categoryRepositoryProvider;

  private AccountMainListViewModel_Factory(Provider profileRepositoryProvider,
      Provider consignmentRepositoryProvider, Provider userDaoProvider,
      Provider categoryRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.consignmentRepositoryProvider = consignmentRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public AccountMainListViewModel get() {
    // Dependencies are fetched in constructor order on each call; whether the providers return
    // shared or fresh objects is up to the providers themselves.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(), (ConsignmentRepository) consignmentRepositoryProvider.get(), (UserDao) userDaoProvider.get(), (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static AccountMainListViewModel_Factory create(
      Provider profileRepositoryProvider,
      Provider consignmentRepositoryProvider, Provider userDaoProvider,
      Provider categoryRepositoryProvider) {
    return new AccountMainListViewModel_Factory(profileRepositoryProvider, consignmentRepositoryProvider, userDaoProvider, categoryRepositoryProvider);
  }

  public static AccountMainListViewModel newInstance(ProfileRepository profileRepository,
      ConsignmentRepository consignmentRepository, UserDao userDao,
      CategoryRepository categoryRepository) {
    return new AccountMainListViewModel(profileRepository, consignmentRepository, userDao, categoryRepository);
  }
}

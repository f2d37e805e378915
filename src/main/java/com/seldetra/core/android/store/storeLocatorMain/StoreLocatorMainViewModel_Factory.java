/*
 * Builds the store locator view model from a repository provider. On every call, get asks the
 * provider for a repository and passes it to newInstance, which constructs a new view model each
 * time.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import com.seldetra.core.android.store.repo.StoreRepository;

import javax.inject.Provider;

public final class StoreLocatorMainViewModel_Factory implements Provider<StoreLocatorMainViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private StoreLocatorMainViewModel_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StoreLocatorMainViewModel get() {
    return newInstance(storeRepositoryProvider.get());
  }

  public static StoreLocatorMainViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoreLocatorMainViewModel_Factory(storeRepositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, bypassing the provider.
   */
  public static StoreLocatorMainViewModel newInstance(StoreRepository storeRepo) {
    return new StoreLocatorMainViewModel(storeRepo);
  }
}

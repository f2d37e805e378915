package com.seldetra.core.android.store.storeLocatorMain;

import com.seldetra.core.android.store.repo.StoreRepository;

import providers.InstanceProvider;

/**
 * Builds a new view model on every get(), taking a fresh lookup of the repository provider.
 */
public final class StoreLocatorMainViewModel_Factory implements InstanceProvider<StoreLocatorMainViewModel> {
  private final InstanceProvider<StoreRepository> storeRepositoryProvider;

  private StoreLocatorMainViewModel_Factory(
      InstanceProvider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StoreLocatorMainViewModel get() {
    return newInstance(storeRepositoryProvider.get());
  }

  public static StoreLocatorMainViewModel_Factory create(
      InstanceProvider<StoreRepository> storeRepositoryProvider) {
    return new StoreLocatorMainViewModel_Factory(storeRepositoryProvider);
  }

  /**
   * Lets callers pass a repository directly, without going through a provider.
   */
  public static StoreLocatorMainViewModel newInstance(StoreRepository storeRepo) {
    return new StoreLocatorMainViewModel(storeRepo);
  }
}

/*
 * Supplies the StoreRepository by forwarding the Magento service, error handler, analytics helper
 * and store DAO to RepositoryModule's provider.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.store.repo.StoreRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class RepositoryModule_ProvideStoreRepositoryFactory {
  /**
   * The constructor is private, so the class cannot be instantiated from outside and only the
   * static method is exposed.
   */
  private RepositoryModule_ProvideStoreRepositoryFactory() {
  }

  public static StoreRepository provideStoreRepository(MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, StoreDao storeDao) {
    // Throws a NullPointerException if the provider returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStoreRepository(magentoService, errorHandler, analyticsHelper, storeDao));
  }
}

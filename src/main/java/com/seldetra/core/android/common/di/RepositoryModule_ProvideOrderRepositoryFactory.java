/*
 * Creates the OrderRepository through RepositoryModule's provider from the Magento service, main
 * app config and error handler, and throws a NullPointerException if that provider returns null.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

public final class RepositoryModule_ProvideOrderRepositoryFactory {
  /**
   * The private constructor leaves the static method as the only entry point.
   */
  private RepositoryModule_ProvideOrderRepositoryFactory() {
  }

  public static OrderRepository provideOrderRepository(MagentoService magentoService, MainAppConfig appConfig, ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderRepository(magentoService, appConfig, errorHandler));
  }
}

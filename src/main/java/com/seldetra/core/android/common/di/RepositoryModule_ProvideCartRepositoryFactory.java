/*
 * Builds the CartRepository by forwarding four dependencies, including the product config and
 * analytics helper, to RepositoryModule's provider and rejecting a null result.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class RepositoryModule_ProvideCartRepositoryFactory {
  /**
   * The constructor is private, so the class serves only as a holder for its static factory
   * method.
   */
  private RepositoryModule_ProvideCartRepositoryFactory() {
  }

  public static CartRepository provideCartRepository(MagentoService magentoService, ErrorHandler errorHandler, ProductConfig productConfig, AnalyticsHelper analyticsHelper) {
    // The arguments pass through in the same order the method receives them.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCartRepository(magentoService, errorHandler, productConfig, analyticsHelper));
  }
}

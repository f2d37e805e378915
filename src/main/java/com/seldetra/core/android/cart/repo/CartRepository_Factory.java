/*
 * Builds CartRepository instances for dependency injection: create stores four providers, and each
 * get call asks every provider once and passes the results, in constructor order, to newInstance.
 * The providers are raw javax.inject Providers, so get has to cast each result to its expected
 * type.
 */
package com.seldetra.core.android.cart.repo;

import javax.inject.Provider;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class CartRepository_Factory implements Provider {
  /**
   * Raw type, so nothing checks what this provider returns until get casts it; a wrong type fails
   * there with ClassCastException, not in create.
   */
  private final Provider magentoServiceProvider;

  private final Provider errorHandlerProvider;

  private final Provider productConfigProvider;

  private final Provider analyticsHelperProvider;

  private CartRepository_Factory(Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider productConfigProvider,
      Provider analyticsHelperProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.productConfigProvider = productConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CartRepository get() {
    // Arguments must follow newInstance's order of service, error handler, product config and
    // analytics helper.
    return newInstance((MagentoService) magentoServiceProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (ProductConfig) productConfigProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static CartRepository_Factory create(
      Provider magentoServiceProvider,
      Provider errorHandlerProvider,
      Provider productConfigProvider,
      Provider analyticsHelperProvider) {
    return new CartRepository_Factory(magentoServiceProvider, errorHandlerProvider, productConfigProvider, analyticsHelperProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the repository without any
   * providers.
   */
  public static CartRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, ProductConfig mProductConfig, AnalyticsHelper analyticsHelper) {
    return new CartRepository(magentoService, errorHandler, mProductConfig, analyticsHelper);
  }
}

/*
 * Builds OnBoardingRepository instances on request. The factory keeps three providers, for the
 * service, the app config and the error handler, and get pulls a value from each and passes them
 * to the repository constructor. The static create and newInstance methods let callers build the
 * factory or the repository without a provider.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;

import javax.inject.Provider;

public final class OnBoardingRepository_Factory implements Provider {
  private final Provider magentoServiceProvider;

  private final Provider appConfigProvider;

  private final Provider errorHandlerProvider;

  private OnBoardingRepository_Factory(Provider magentoServiceProvider,
      Provider appConfigProvider, Provider errorHandlerProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Makes a new repository on each call; whether the three dependencies are shared between calls
   * depends only on the providers passed in.
   */
  @Override
  public OnBoardingRepository get() {
    return newInstance((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(),
        (ErrorHandler) errorHandlerProvider.get());
  }

  public static OnBoardingRepository_Factory create(
      Provider magentoServiceProvider, Provider appConfigProvider,
      Provider errorHandlerProvider) {
    return new OnBoardingRepository_Factory(magentoServiceProvider, appConfigProvider, errorHandlerProvider);
  }

  /**
   * Constructs the repository directly, with no providers involved.
   */
  public static OnBoardingRepository newInstance(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler) {
    return new OnBoardingRepository(magentoService, appConfig, errorHandler);
  }
}

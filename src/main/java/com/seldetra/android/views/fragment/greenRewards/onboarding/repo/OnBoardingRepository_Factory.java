package com.seldetra.android.views.fragment.greenRewards.onboarding.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;

import provider.InstanceProvider;

/**
 * Each get resolves all three providers and builds a new OnBoardingRepository; whether
 * dependencies are shared depends on the providers.
 */
public final class OnBoardingRepository_Factory implements InstanceProvider {
  private final InstanceProvider magentoServiceProvider;

  private final InstanceProvider appConfigProvider;

  private final InstanceProvider errorHandlerProvider;

  private OnBoardingRepository_Factory(InstanceProvider magentoServiceProvider,
      InstanceProvider appConfigProvider, InstanceProvider errorHandlerProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OnBoardingRepository get() {
    // The casts run on every get, so a provider returning the wrong type fails here rather than at
    // create.
    return newInstance((MagentoService) magentoServiceProvider.get(), (MainAppConfig) appConfigProvider.get(),
        (ErrorHandler) errorHandlerProvider.get());
  }

  public static OnBoardingRepository_Factory create(
      InstanceProvider magentoServiceProvider, InstanceProvider appConfigProvider,
      InstanceProvider errorHandlerProvider) {
    return new OnBoardingRepository_Factory(magentoServiceProvider, appConfigProvider, errorHandlerProvider);
  }

  public static OnBoardingRepository newInstance(MagentoService magentoService,
      MainAppConfig appConfig, ErrorHandler errorHandler) {
    return new OnBoardingRepository(magentoService, appConfig, errorHandler);
  }
}

package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.network.magento.MagentoService;

import retrofit2.Retrofit;

import providers.InstanceProvider;

/**
 * Creates MagentoService from the Retrofit given by retrofitProvider. MagentoServiceOld goes
 * through LegacyNetworkModule instead.
 */
public final class NetworkModule_ProvideMagentoServiceFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideMagentoServiceFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MagentoService get() {
    // A provider yielding something other than Retrofit fails here with ClassCastException.
    return provideMagentoService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideMagentoServiceFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideMagentoServiceFactory(retrofitProvider);
  }

  public static MagentoService provideMagentoService(Retrofit retrofit) {
    MagentoService magentoService = NetworkModule.INSTANCE.provideMagentoService(retrofit);
    ContextChecks.checkNotNull(magentoService);
    return magentoService;
  }
}

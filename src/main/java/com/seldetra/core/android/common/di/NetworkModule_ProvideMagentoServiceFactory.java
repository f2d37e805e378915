/*
 * Creates the MagentoService from a Retrofit taken from the provider on each get(). The Retrofit
 * is passed to the NetworkModule singleton, and the service returned is null-checked and not
 * stored.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.magento.MagentoService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvideMagentoServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideMagentoServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MagentoService get() {
    return provideMagentoService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideMagentoServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideMagentoServiceFactory(retrofitProvider);
  }

  public static MagentoService provideMagentoService(Retrofit retrofit) {
    MagentoService magentoService = NetworkModule.INSTANCE.provideMagentoService(retrofit);
    // Throws NullPointerException if the module returned a null service.
    Preconditions.checkNotNullFromProvides(magentoService);
    return magentoService;
  }
}

/*
 * Builds a MagentoClient by passing the MagentoService from the injected provider to
 * NetworkModule.INSTANCE.provideMagentoClient. get() looks up the service on each call and goes
 * through the static provideMagentoClient. create() is the static way to construct the factory.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.magento.MagentoClient;
import com.seldetra.core.android.common.network.magento.MagentoService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMagentoClientFactory implements Provider<MagentoClient> {
  private final Provider<MagentoService> magentoServiceProvider;

  public NetworkModule_ProvideMagentoClientFactory(
      Provider<MagentoService> magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  @Override
  public MagentoClient get() {
    // The service provider is called again on every get(), so the client is rebuilt each time this
    // factory is asked for one.
    return provideMagentoClient(magentoServiceProvider.get());
  }

  public static NetworkModule_ProvideMagentoClientFactory create(
      Provider<MagentoService> magentoServiceProvider) {
    return new NetworkModule_ProvideMagentoClientFactory(magentoServiceProvider);
  }

  public static MagentoClient provideMagentoClient(MagentoService magentoService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMagentoClient(magentoService));
  }
}

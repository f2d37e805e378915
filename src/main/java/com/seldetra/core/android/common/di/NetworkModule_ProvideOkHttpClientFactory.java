/*
 * Builds the main network OkHttpClient from a NetworkFlipperPlugin supplied by its provider. Each
 * get() passes the plugin to the NetworkModule singleton and null-checks the client it returns.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider flipperNetworkProvider;

  private NetworkModule_ProvideOkHttpClientFactory(Provider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is asked on every call, so the plugin is not held by this factory.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = NetworkModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    // Throws NullPointerException if the module returned no client.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}

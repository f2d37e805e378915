package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import okhttp.OkHttpClient;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import providers.InstanceProvider;

/**
 * Builds the main OkHttpClient around the Flipper network plugin. LoqateModule has its own client
 * built from the same kind of plugin.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements InstanceProvider {
  private final InstanceProvider flipperNetworkProvider;

  private NetworkModule_ProvideOkHttpClientFactory(InstanceProvider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // The plugin provider is asked on every get(). A null provider fails here with
    // NullPointerException.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      InstanceProvider flipperNetworkProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = NetworkModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    ContextChecks.checkNotNull(okHttpClient);
    return okHttpClient;
  }
}

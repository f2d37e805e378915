package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import okhttp.OkHttpClient;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import providers.InstanceProvider;

/**
 * Builds the Loqate OkHttpClient around the Flipper network plugin. It is kept apart from
 * NetworkModule_ProvideOkHttpClientFactory, which also takes that plugin.
 */
public final class LoqateModule_ProvideOkHttpClientFactory implements InstanceProvider {
  private final InstanceProvider flipperNetworkProvider;

  private LoqateModule_ProvideOkHttpClientFactory(InstanceProvider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // The plugin provider is asked on every get(), and a wrong type fails here.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static LoqateModule_ProvideOkHttpClientFactory create(
      InstanceProvider flipperNetworkProvider) {
    return new LoqateModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = LoqateModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    ContextChecks.checkNotNull(okHttpClient);
    return okHttpClient;
  }
}

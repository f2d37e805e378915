/*
 * Builds the OkHttpClient for the Loqate module, taking a NetworkFlipperPlugin from its provider
 * on each get(). The plugin is passed through provideOkHttpClient to the LoqateModule singleton,
 * and a null client is rejected.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import javax.inject.Provider;

public final class LoqateModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider flipperNetworkProvider;

  private LoqateModule_ProvideOkHttpClientFactory(Provider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // NetworkFlipperPlugin.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static LoqateModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider) {
    return new LoqateModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = LoqateModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    // Throws NullPointerException when the module returns no client.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}

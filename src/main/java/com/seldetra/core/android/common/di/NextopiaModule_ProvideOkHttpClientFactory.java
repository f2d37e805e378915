/*
 * Supplies an OkHttpClient to the dependency graph. get() takes a NetworkFlipperPlugin from the
 * stored provider, casts it, and hands it to NextopiaModule.INSTANCE, and the result is
 * null-checked before it is returned. No result is kept, so each get() call builds the client
 * through the module again.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextopiaModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider flipperNetworkProvider;

  private NextopiaModule_ProvideOkHttpClientFactory(
      Provider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // A provider that yields something other than a NetworkFlipperPlugin fails here with
    // ClassCastException, before the module runs.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static NextopiaModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider) {
    return new NextopiaModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = NextopiaModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // client.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}

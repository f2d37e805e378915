/*
 * Builds an OkHttpClient through SearchSpringModule.INSTANCE. get() pulls a plugin from the stored
 * provider and passes it to the static provideOkHttpClient, which callers can also use directly.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import javax.inject.Provider;

/**
 * Supplies the OkHttpClient that SearchSpringModule builds, resolving the Flipper network plugin
 * from its provider on every get() call.
 */
public final class SearchSpringModule_ProvideOkHttpClientFactory implements Provider {
  /**
   * A provider rather than a plugin instance is held, so each get() asks it again; whether that
   * yields a fresh plugin is up to the provider.
   */
  private final Provider flipperNetworkProvider;

  private SearchSpringModule_ProvideOkHttpClientFactory(
      Provider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  /**
   * The constructor is private, so this static method is the only way to obtain an instance.
   */
  public static SearchSpringModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider) {
    return new SearchSpringModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetworkPlugin) {
    OkHttpClient okHttpClient =
        SearchSpringModule.INSTANCE.provideOkHttpClient(flipperNetworkPlugin);
    // Throws NullPointerException when the module returns null, so callers of this method never
    // receive a null client.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }
}

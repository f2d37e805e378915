/*
 * Assembles a Retrofit for the legacy network module from an OkHttpClient, a Moshi and the
 * MainAppConfig. Each of the three values comes from its own provider, re-queried on every get().
 * They are handed to the LegacyNetworkModule singleton through the static provideRetrofit, and a
 * null result is rejected. No Retrofit is cached in this class.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.seldetra.core.android.common.config.MainAppConfig;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LegacyNetworkModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private final Provider appConfigProvider;

  private LegacyNetworkModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider, Provider appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are called in argument order: HTTP client, then Moshi, then the config. A failure
    // in an earlier provider means the later ones are never asked.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(),
        (MainAppConfig) appConfigProvider.get());
  }

  public static LegacyNetworkModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider moshiProvider,
      Provider appConfigProvider) {
    return new LegacyNetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      MainAppConfig appConfig) {
    // The static method can be called directly with ready-made values, skipping the providers.
    Retrofit retrofit = LegacyNetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

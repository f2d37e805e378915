/*
 * Assembles the main Retrofit from an OkHttpClient, a Moshi and the MainAppConfig, each fetched
 * from its own provider on every get(). The values go through the static provideRetrofit to the
 * NetworkModule singleton. A null result is rejected, and the Retrofit is not kept in this class.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.seldetra.core.android.common.config.MainAppConfig;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private final Provider appConfigProvider;

  private NetworkModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider, Provider appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated in order: client, Moshi, then config. An exception from an earlier
    // provider stops the later ones from being called.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(),
        (MainAppConfig) appConfigProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider moshiProvider,
      Provider appConfigProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      MainAppConfig appConfig) {
    // Delegates to NetworkModule rather than LegacyNetworkModule, although both take the same
    // three inputs.
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

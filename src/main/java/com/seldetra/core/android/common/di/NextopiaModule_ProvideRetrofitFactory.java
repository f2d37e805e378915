/*
 * Builds the Retrofit instance. get() draws an OkHttpClient, a Moshi and a MainAppConfig from
 * three raw providers, casts each one, and passes them in that order to
 * NextopiaModule.INSTANCE.provideRetrofit. The static provideRetrofit does the same with objects
 * the caller already holds, then rejects a null result. Nothing is cached here, so every get()
 * asks all three providers anew.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import com.seldetra.core.android.common.config.MainAppConfig;

import retrofit2.Retrofit;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextopiaModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private final Provider appConfigProvider;

  // The argument order must match the one create() uses: client, then Moshi, then config.
  private NextopiaModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider, Provider appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Swapping the client and Moshi providers fails on these casts.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(),
        (MainAppConfig) appConfigProvider.get());
  }

  public static NextopiaModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider moshiProvider,
      Provider appConfigProvider) {
    return new NextopiaModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NextopiaModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    // A null Retrofit from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

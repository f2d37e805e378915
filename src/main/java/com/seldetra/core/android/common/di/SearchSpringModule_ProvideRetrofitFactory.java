/*
 * Wraps SearchSpringModule.INSTANCE.provideRetrofit as a Provider, so a Retrofit can be built on
 * demand from two upstream providers.
 */
package com.seldetra.core.android.common.di;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies the Retrofit that SearchSpringModule builds from an OkHttpClient and a Moshi instance.
 */
public final class SearchSpringModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private SearchSpringModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  public static SearchSpringModule_ProvideRetrofitFactory create(Provider okHttpClientProvider,
      Provider moshiProvider) {
    return new SearchSpringModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider);
  }
  
  /**
   * A static entry point that needs no factory instance; it passes both arguments straight to the
   * module and returns its result.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return SearchSpringModule.INSTANCE.provideRetrofit(okHttpClient, moshi);
  }

  @Override
  public Retrofit get() {
    // Resolves the OkHttpClient provider before the Moshi one on every call; each cast throws
    // ClassCastException if a provider yields the wrong type.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }
}

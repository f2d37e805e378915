/*
 * Builds a Retrofit for the Loqate module from an OkHttpClient and a Moshi, each re-fetched from
 * its provider on every get(). Unlike the other Retrofit factories here, no MainAppConfig is
 * passed to the module.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LoqateModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private LoqateModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient provider is called before the Moshi provider, in argument order.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static LoqateModule_ProvideRetrofitFactory create(Provider okHttpClientProvider,
      Provider moshiProvider) {
    return new LoqateModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    // The LoqateModule singleton does the building; a null Retrofit from it throws
    // NullPointerException on the next line.
    Retrofit retrofit = LoqateModule.INSTANCE.provideRetrofit(okHttpClient, moshi);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

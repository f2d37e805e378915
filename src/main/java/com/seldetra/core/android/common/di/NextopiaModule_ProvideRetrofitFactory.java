package com.seldetra.core.android.common.di;

import A8.I4_2;

import Af.J_2;

import com.seldetra.core.android.common.config.MainAppConfig;

import retrofit2.Retrofit;

import vd.c_2;

/**
 * Each get() reads all three providers and asks the module for a Retrofit. Nothing is stored here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextopiaModule_ProvideRetrofitFactory implements c_2 {
  private final c_2 okHttpClientProvider;

  private final c_2 moshiProvider;

  private final c_2 appConfigProvider;

  private NextopiaModule_ProvideRetrofitFactory(c_2 okHttpClientProvider,
      c_2 moshiProvider, c_2 appConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The moshi argument is the id package's J_2, not the imported J_2 used for the client.
    // Swapping those two providers fails on this cast.
    return provideRetrofit((J_2) okHttpClientProvider.get(), (id.J_2) moshiProvider.get(),
        (MainAppConfig) appConfigProvider.get());
  }

  public static NextopiaModule_ProvideRetrofitFactory create(
      c_2 okHttpClientProvider, c_2 moshiProvider,
      c_2 appConfigProvider) {
    return new NextopiaModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(J_2 okHttpClient, id.J_2 moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NextopiaModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    I4_2.c(retrofit);
    return retrofit;
  }
}

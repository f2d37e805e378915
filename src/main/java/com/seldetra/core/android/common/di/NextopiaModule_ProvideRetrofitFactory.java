package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import Af.J_2;

import com.seldetra.core.android.common.config.MainAppConfig;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Each get() reads all three providers and asks the module for a Retrofit. Nothing is stored here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextopiaModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private final Provider appConfigProvider;

  private NextopiaModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider moshiProvider, Provider appConfigProvider) {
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
      Provider okHttpClientProvider, Provider moshiProvider,
      Provider appConfigProvider) {
    return new NextopiaModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, appConfigProvider);
  }

  public static Retrofit provideRetrofit(J_2 okHttpClient, id.J_2 moshi,
      MainAppConfig appConfig) {
    Retrofit retrofit = NextopiaModule.INSTANCE.provideRetrofit(okHttpClient, moshi, appConfig);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import retrofit2.Retrofit;

import providers.InstanceProvider;

/**
 * Creates NextopiaService from the Retrofit given by retrofitProvider. Which Retrofit that is
 * depends on the wiring, because this package has three.
 */
public final class NextopiaModule_ProvideNextopiaServiceFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NextopiaModule_ProvideNextopiaServiceFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NextopiaService get() {
    // The unchecked Retrofit cast fails here if the provider is bound wrongly.
    return provideNextopiaService((Retrofit) retrofitProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaServiceFactory create(
      InstanceProvider retrofitProvider) {
    return new NextopiaModule_ProvideNextopiaServiceFactory(retrofitProvider);
  }

  public static NextopiaService provideNextopiaService(Retrofit retrofit) {
    NextopiaService nextopiaService = NextopiaModule.INSTANCE.provideNextopiaService(retrofit);
    ContextChecks.checkNotNull(nextopiaService);
    return nextopiaService;
  }
}

/*
 * Creates the NextopiaService from a Retrofit obtained from the provider on each get(). The
 * Retrofit is handed to the NextopiaModule singleton, and the service it returns is checked for
 * null.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NextopiaModule_ProvideNextopiaServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private NextopiaModule_ProvideNextopiaServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NextopiaService get() {
    return provideNextopiaService((Retrofit) retrofitProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaServiceFactory create(
      Provider retrofitProvider) {
    return new NextopiaModule_ProvideNextopiaServiceFactory(retrofitProvider);
  }

  public static NextopiaService provideNextopiaService(Retrofit retrofit) {
    NextopiaService nextopiaService = NextopiaModule.INSTANCE.provideNextopiaService(retrofit);
    // A null service from the module throws NullPointerException here, so callers never receive
    // null.
    Preconditions.checkNotNullFromProvides(nextopiaService);
    return nextopiaService;
  }
}

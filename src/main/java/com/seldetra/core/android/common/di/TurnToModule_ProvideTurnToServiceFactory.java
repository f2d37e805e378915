/*
 * Supplies a TurnToService that TurnToModule.INSTANCE creates from the Retrofit the stored
 * provider yields, and checks that the module's result is not null.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.turnto.TurnToService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TurnToModule_ProvideTurnToServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private TurnToModule_ProvideTurnToServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TurnToModule_ProvideTurnToServiceFactory create(
      Provider retrofitProvider) {
    // This is the only way to create an instance, because the constructor is private.
    return new TurnToModule_ProvideTurnToServiceFactory(retrofitProvider);
  }
  
  public static TurnToService provideTurnToService(Retrofit retrofit) {
    TurnToService service = TurnToModule.INSTANCE.provideTurnToService(retrofit);
    // A null service from the module raises NullPointerException here instead of reaching the
    // injection site.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public TurnToService get() {
    return provideTurnToService((Retrofit) retrofitProvider.get());
  }
}

package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.network.turnto.TurnToService;

import retrofit2.Retrofit;

import inject.InstanceProvider;

/**
 * Supplies the TurnToService that TurnToModule builds from a Retrofit.
 */
public final class TurnToModule_ProvideTurnToServiceFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private TurnToModule_ProvideTurnToServiceFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TurnToModule_ProvideTurnToServiceFactory create(
      InstanceProvider retrofitProvider) {
    return new TurnToModule_ProvideTurnToServiceFactory(retrofitProvider);
  }
  
  public static TurnToService provideTurnToService(Retrofit retrofit) {
    TurnToService service = TurnToModule.INSTANCE.provideTurnToService(retrofit);
    // The service passes checkNotNull before it is returned, as in the TurnTo client factory.
    ContextChecks.checkNotNull(service);
    return service;
  }

  @Override
  public TurnToService get() {
    // The Retrofit provider is asked on every get().
    return provideTurnToService((Retrofit) retrofitProvider.get());
  }
}

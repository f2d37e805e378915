package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.network.loqate.LoqateService;

import retrofit2.Retrofit;

import providers.InstanceProvider;

/**
 * Creates LoqateService from the Retrofit that retrofitProvider yields. That should be the Loqate
 * Retrofit, because the other Retrofit factories here use other modules.
 */
public final class LoqateModule_ProvideLoqateServiceFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private LoqateModule_ProvideLoqateServiceFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoqateService get() {
    // The cast fails here if the provider yields another type.
    return provideLoqateService((Retrofit) retrofitProvider.get());
  }

  public static LoqateModule_ProvideLoqateServiceFactory create(
      InstanceProvider retrofitProvider) {
    return new LoqateModule_ProvideLoqateServiceFactory(retrofitProvider);
  }

  public static LoqateService provideLoqateService(Retrofit retrofit) {
    LoqateService loqateService = LoqateModule.INSTANCE.provideLoqateService(retrofit);
    ContextChecks.checkNotNull(loqateService);
    return loqateService;
  }
}

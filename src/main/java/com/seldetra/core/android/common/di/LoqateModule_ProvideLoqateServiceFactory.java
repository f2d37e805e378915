/*
 * Creates the LoqateService from a Retrofit. The Retrofit is obtained from the provider on every
 * get() and passed to the LoqateModule singleton. The result is checked for null and not kept.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.loqate.LoqateService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LoqateModule_ProvideLoqateServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private LoqateModule_ProvideLoqateServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoqateService get() {
    return provideLoqateService((Retrofit) retrofitProvider.get());
  }

  public static LoqateModule_ProvideLoqateServiceFactory create(
      Provider retrofitProvider) {
    return new LoqateModule_ProvideLoqateServiceFactory(retrofitProvider);
  }

  public static LoqateService provideLoqateService(Retrofit retrofit) {
    LoqateService loqateService = LoqateModule.INSTANCE.provideLoqateService(retrofit);
    // A null service from the module surfaces as a NullPointerException here.
    Preconditions.checkNotNullFromProvides(loqateService);
    return loqateService;
  }
}

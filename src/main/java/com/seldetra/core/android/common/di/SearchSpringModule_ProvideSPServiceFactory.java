/*
 * Turns a Retrofit from an upstream provider into a SearchSpringService through
 * SearchSpringModule.INSTANCE, once per get() call.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SearchSpringModule_ProvideSPServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private SearchSpringModule_ProvideSPServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SearchSpringModule_ProvideSPServiceFactory create(
      Provider retrofitProvider) {
    return new SearchSpringModule_ProvideSPServiceFactory(retrofitProvider);
  }
  
  /**
   * Usable without the provider wrapper when a Retrofit is already at hand.
   */
  public static SearchSpringService provideSPService(Retrofit retrofit) {
    return SearchSpringModule.INSTANCE.provideSPService(retrofit);
  }

  @Override
  public SearchSpringService get() {
    // A new Retrofit lookup happens on every call, and nothing here caches the service that is
    // returned.
    return provideSPService((Retrofit) retrofitProvider.get());
  }
}

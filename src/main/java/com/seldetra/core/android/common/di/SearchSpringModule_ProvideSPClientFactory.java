package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import inject.InstanceProvider;

/**
 * Supplies a SearchSpringClient through SearchSpringModule. SearchSpringClient_Factory yields the
 * same type by calling the constructor directly.
 */
public final class SearchSpringModule_ProvideSPClientFactory implements InstanceProvider {
  private final InstanceProvider searchSpringServiceProvider;

  private SearchSpringModule_ProvideSPClientFactory(
      InstanceProvider searchSpringServiceProvider) {
    this.searchSpringServiceProvider = searchSpringServiceProvider;
  }

  public static SearchSpringModule_ProvideSPClientFactory create(
      InstanceProvider searchSpringServiceProvider) {
    return new SearchSpringModule_ProvideSPClientFactory(searchSpringServiceProvider);
  }

  public static SearchSpringClient provideSPClient(SearchSpringService searchSpringService) {
    return SearchSpringModule.INSTANCE.provideSPClient(searchSpringService);
  }

  @Override
  public SearchSpringClient get() {
    // The service provider is asked on every get(), and this factory keeps no instance of its own.
    return provideSPClient((SearchSpringService) searchSpringServiceProvider.get());
  }
}

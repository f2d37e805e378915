/*
 * Provides a SearchSpringClient by asking SearchSpringModule.INSTANCE to build one from the
 * SearchSpringService that the stored provider supplies on each get().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;

import javax.inject.Provider;

public final class SearchSpringModule_ProvideSPClientFactory implements Provider {
  private final Provider searchSpringServiceProvider;

  private SearchSpringModule_ProvideSPClientFactory(
      Provider searchSpringServiceProvider) {
    this.searchSpringServiceProvider = searchSpringServiceProvider;
  }

  /**
   * The constructor is private, so instances come only from create().
   */
  public static SearchSpringModule_ProvideSPClientFactory create(
      Provider searchSpringServiceProvider) {
    return new SearchSpringModule_ProvideSPClientFactory(searchSpringServiceProvider);
  }

  /**
   * Callable directly with an existing service, bypassing the provider; the module decides how the
   * client is built.
   */
  public static SearchSpringClient provideSPClient(SearchSpringService searchSpringService) {
    return SearchSpringModule.INSTANCE.provideSPClient(searchSpringService);
  }

  @Override
  public SearchSpringClient get() {
    return provideSPClient((SearchSpringService) searchSpringServiceProvider.get());
  }
}

/*
 * Builds a SearchSpringClient with its own constructor, unlike
 * SearchSpringModule_ProvideSPClientFactory, which goes through the module.
 */
package com.seldetra.core.android.common.network.searchSpring;

import javax.inject.Provider;

public final class SearchSpringClient_Factory implements Provider {
  private final Provider spServiceProvider;

  private SearchSpringClient_Factory(Provider spServiceProvider) {
    this.spServiceProvider = spServiceProvider;
  }

  public static SearchSpringClient_Factory create(Provider spServiceProvider) {
    return new SearchSpringClient_Factory(spServiceProvider);
  }

  /**
   * A static path for callers that already hold a service; it returns a new client on each call.
   */
  public static SearchSpringClient newInstance(SearchSpringService spService) {
    return new SearchSpringClient(spService);
  }

  @Override
  public SearchSpringClient get() {
    return newInstance((SearchSpringService) spServiceProvider.get());
  }
}

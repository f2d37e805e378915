package com.seldetra.core.android.common.network.searchSpring;

import inject.InstanceProvider;

/**
 * Builds a SearchSpringClient by constructor, so every get() call returns a new client instance.
 */
public final class SearchSpringClient_Factory implements InstanceProvider {
  private final InstanceProvider spServiceProvider;

  private SearchSpringClient_Factory(InstanceProvider spServiceProvider) {
    this.spServiceProvider = spServiceProvider;
  }

  public static SearchSpringClient_Factory create(InstanceProvider spServiceProvider) {
    return new SearchSpringClient_Factory(spServiceProvider);
  }

  public static SearchSpringClient newInstance(SearchSpringService spService) {
    return new SearchSpringClient(spService);
  }

  @Override
  public SearchSpringClient get() {
    return newInstance((SearchSpringService) spServiceProvider.get());
  }
}

/*
 * Constructs a LoqateClient with its own constructor, passing the LoqateService that the stored
 * provider resolves on each get().
 */
package com.seldetra.core.android.common.network.loqate;

import javax.inject.Provider;

public final class LoqateClient_Factory implements Provider {
  private final Provider loqateServiceProvider;

  private LoqateClient_Factory(Provider loqateServiceProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
  }

  public static LoqateClient_Factory create(Provider loqateServiceProvider) {
    return new LoqateClient_Factory(loqateServiceProvider);
  }

  /**
   * Builds a new client on every call; no instance is shared between calls.
   */
  public static LoqateClient newInstance(LoqateService loqateService) {
    return new LoqateClient(loqateService);
  }

  @Override
  public LoqateClient get() {
    return newInstance((LoqateService) loqateServiceProvider.get());
  }
}

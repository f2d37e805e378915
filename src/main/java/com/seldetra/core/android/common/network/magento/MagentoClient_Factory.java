/*
 * Creates a MagentoClient by calling its constructor directly with a MagentoService taken fresh
 * from the provider on each get(). newInstance does the same for a service the caller already
 * holds, and create() wraps a provider in a new factory.
 */
package com.seldetra.core.android.common.network.magento;

import javax.inject.Provider;

public final class MagentoClient_Factory implements Provider<MagentoClient> {
  private final Provider<MagentoService> magentoServiceProvider;

  public MagentoClient_Factory(Provider<MagentoService> magentoServiceProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
  }

  @Override
  public MagentoClient get() {
    return newInstance(magentoServiceProvider.get());
  }

  public static MagentoClient_Factory create(Provider<MagentoService> magentoServiceProvider) {
    return new MagentoClient_Factory(magentoServiceProvider);
  }

  public static MagentoClient newInstance(MagentoService magentoService) {
    return new MagentoClient(magentoService);
  }
}

/*
 * Calls the NextopiaClient constructor with a NextopiaService taken from the stored provider, so
 * each get() yields a new client object.
 */
package com.seldetra.core.android.common.network.nextopia;

import javax.inject.Provider;

public final class NextopiaClient_Factory implements Provider {
  private final Provider nextopiaServiceProvider;

  private NextopiaClient_Factory(Provider nextopiaServiceProvider) {
    this.nextopiaServiceProvider = nextopiaServiceProvider;
  }

  public static NextopiaClient_Factory create(Provider nextopiaServiceProvider) {
    return new NextopiaClient_Factory(nextopiaServiceProvider);
  }

  public static NextopiaClient newInstance(NextopiaService nextopiaService) {
    return new NextopiaClient(nextopiaService);
  }

  @Override
  public NextopiaClient get() {
    // The cast throws ClassCastException if the provider supplies something other than a
    // NextopiaService.
    return newInstance((NextopiaService) nextopiaServiceProvider.get());
  }
}

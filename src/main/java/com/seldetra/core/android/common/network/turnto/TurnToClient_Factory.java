/*
 * Creates a TurnToClient with its constructor from the TurnToService the stored provider yields.
 * Unlike TurnToModule_ProvideTurnToClientFactory, it makes no null check.
 */
package com.seldetra.core.android.common.network.turnto;

import javax.inject.Provider;

public final class TurnToClient_Factory implements Provider {
  private final Provider turnToServiceProvider;

  private TurnToClient_Factory(Provider turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  public static TurnToClient_Factory create(Provider turnToServiceProvider) {
    return new TurnToClient_Factory(turnToServiceProvider);
  }

  public static TurnToClient newInstance(TurnToService turnToService) {
    return new TurnToClient(turnToService);
  }

  @Override
  public TurnToClient get() {
    // Resolves the service on every call, then builds a new client.
    return newInstance((TurnToService) turnToServiceProvider.get());
  }
}

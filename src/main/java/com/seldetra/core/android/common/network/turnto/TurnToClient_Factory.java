package com.seldetra.core.android.common.network.turnto;

import inject.InstanceProvider;

/**
 * Builds a TurnToClient by constructor, so every get() call returns a new client instance.
 */
public final class TurnToClient_Factory implements InstanceProvider {
  private final InstanceProvider turnToServiceProvider;

  private TurnToClient_Factory(InstanceProvider turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  public static TurnToClient_Factory create(InstanceProvider turnToServiceProvider) {
    return new TurnToClient_Factory(turnToServiceProvider);
  }

  public static TurnToClient newInstance(TurnToService turnToService) {
    return new TurnToClient(turnToService);
  }

  @Override
  public TurnToClient get() {
    return newInstance((TurnToService) turnToServiceProvider.get());
  }
}

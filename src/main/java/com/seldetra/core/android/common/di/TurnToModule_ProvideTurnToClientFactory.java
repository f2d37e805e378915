/*
 * Supplies a TurnToClient that TurnToModule.INSTANCE builds from the TurnToService taken from the
 * stored provider. A null result is rejected before it is returned.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.common.network.turnto.TurnToService;

import javax.inject.Provider;

public final class TurnToModule_ProvideTurnToClientFactory implements Provider {
  private final Provider turnToServiceProvider;

  private TurnToModule_ProvideTurnToClientFactory(Provider turnToServiceProvider) {
    this.turnToServiceProvider = turnToServiceProvider;
  }

  public static TurnToModule_ProvideTurnToClientFactory create(
      Provider turnToServiceProvider) {
    return new TurnToModule_ProvideTurnToClientFactory(turnToServiceProvider);
  }
  
  public static TurnToClient provideTurnToClient(TurnToService turnToService) {
    TurnToClient client = TurnToModule.INSTANCE.provideTurnToClient(turnToService);
    // Throws NullPointerException if the module returns null, so neither get() nor direct callers
    // ever receive a null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public TurnToClient get() {
    // Each call resolves the service provider afresh before building the client.
    return provideTurnToClient((TurnToService) turnToServiceProvider.get());
  }
}

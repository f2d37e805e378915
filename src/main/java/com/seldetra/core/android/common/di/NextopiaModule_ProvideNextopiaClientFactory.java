package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.network.nextopia.NextopiaService;

import javax.inject.Provider;

/**
 * Wraps a NextopiaService into a NextopiaClient. get() fetches the service from its provider each
 * time and passes it through provideNextopiaClient to the NextopiaModule singleton. The client
 * that comes back is null-checked and not cached.
 */
public final class NextopiaModule_ProvideNextopiaClientFactory implements Provider {
  private final Provider nextopiaServiceProvider;

  private NextopiaModule_ProvideNextopiaClientFactory(
      Provider nextopiaServiceProvider) {
    this.nextopiaServiceProvider = nextopiaServiceProvider;
  }

  @Override
  public NextopiaClient get() {
    // A provider yielding something other than a NextopiaService fails here with
    // ClassCastException.
    return provideNextopiaClient((NextopiaService) nextopiaServiceProvider.get());
  }

  public static NextopiaModule_ProvideNextopiaClientFactory create(
      Provider nextopiaServiceProvider) {
    return new NextopiaModule_ProvideNextopiaClientFactory(nextopiaServiceProvider);
  }

  public static NextopiaClient provideNextopiaClient(NextopiaService nextopiaService) {
    NextopiaClient nextopiaClient = NextopiaModule.INSTANCE.provideNextopiaClient(nextopiaService);
    // Throws NullPointerException if the module produced a null client.
    Preconditions.checkNotNullFromProvides(nextopiaClient);
    return nextopiaClient;
  }
}

/*
 * Wraps a LoqateService into a LoqateClient. get() pulls the service from its provider on each
 * call and passes it to the LoqateModule singleton via provideLoqateClient. The service provider
 * must therefore be wired before the first get().
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.network.loqate.LoqateService;

import javax.inject.Provider;

public final class LoqateModule_ProvideLoqateClientFactory implements Provider {
  private final Provider loqateServiceProvider;

  private LoqateModule_ProvideLoqateClientFactory(Provider loqateServiceProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
  }

  @Override
  public LoqateClient get() {
    return provideLoqateClient((LoqateService) loqateServiceProvider.get());
  }

  public static LoqateModule_ProvideLoqateClientFactory create(
      Provider loqateServiceProvider) {
    return new LoqateModule_ProvideLoqateClientFactory(loqateServiceProvider);
  }

  public static LoqateClient provideLoqateClient(LoqateService loqateService) {
    LoqateClient loqateClient = LoqateModule.INSTANCE.provideLoqateClient(loqateService);
    // Throws NullPointerException if the module returned a null client.
    Preconditions.checkNotNullFromProvides(loqateClient);
    return loqateClient;
  }
}

/*
 * Supplies LoginConfig to the dependency graph by calling SeldetraModule.provideLoginModule with
 * values pulled from two providers. create stores the module and providers. Each get call reads
 * the app context and privacy config anew and delegates to the static provideLoginModule, which
 * rejects a null result.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.PrivacyConfig;

import javax.inject.Provider;

/**
 * Builds LoginConfig through SeldetraModule, taking the app context and privacy config from
 * providers.
 */
public final class SeldetraModule_ProvideLoginModuleFactory implements Provider {
  private final SeldetraModule module;

  /**
   * Raw Provider types: the values are cast to Context and PrivacyConfig in get, so a provider
   * yielding another type fails there with ClassCastException.
   */
  private final Provider appContextProvider;

  private final Provider privacyConfigProvider;

  private SeldetraModule_ProvideLoginModuleFactory(SeldetraModule module,
      Provider appContextProvider, Provider privacyConfigProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.privacyConfigProvider = privacyConfigProvider;
  }

  @Override
  public LoginConfig get() {
    return provideLoginModule(module, (Context) appContextProvider.get(), (PrivacyConfig) privacyConfigProvider.get());
  }

  public static SeldetraModule_ProvideLoginModuleFactory create(SeldetraModule module,
      Provider appContextProvider, Provider privacyConfigProvider) {
    return new SeldetraModule_ProvideLoginModuleFactory(module, appContextProvider, privacyConfigProvider);
  }

  /**
   * Static form for callers that already hold the dependencies. The result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static LoginConfig provideLoginModule(SeldetraModule instance, Context appContext,
      PrivacyConfig privacyConfig) {
    LoginConfig config = instance.provideLoginModule(appContext, privacyConfig);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // LoginConfig.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}

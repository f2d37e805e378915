package com.seldetra.android.di;

import app.compose.ContextChecks;

import analytics.MixpanelApi;

import android.content.Context;

import inject.InstanceProvider;

public final class SeldetraModule_ProvideMixpanelAPiFactory implements InstanceProvider {
  private final SeldetraModule module;

  private final InstanceProvider appContextProvider;

  private SeldetraModule_ProvideMixpanelAPiFactory(SeldetraModule module,
      InstanceProvider appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  /**
   * No caching: each call reads the context provider and calls the module again. A non-Context
   * result fails the cast.
   */
  @Override
  public MixpanelApi get() {
    return provideMixpanelAPi(module, (Context) appContextProvider.get());
  }

  public static SeldetraModule_ProvideMixpanelAPiFactory create(SeldetraModule module,
      InstanceProvider appContextProvider) {
    return new SeldetraModule_ProvideMixpanelAPiFactory(module, appContextProvider);
  }

  /**
   * Usable without a factory instance. The module's result passes through
   * ContextChecks.checkNotNull.
   */
  public static MixpanelApi provideMixpanelAPi(SeldetraModule instance, Context appContext) {
    MixpanelApi mixpanelApi = instance.provideMixpanelAPi(appContext);
    ContextChecks.checkNotNull(mixpanelApi);
    return mixpanelApi;
  }
}

/*
 * Supplies a MixpanelAPI instance by passing the app context from a provider to
 * SeldetraModule.provideMixpanelAPi. get reads the context on every call and delegates to the
 * static method, which rejects a null result.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import android.content.Context;

import javax.inject.Provider;

public final class SeldetraModule_ProvideMixpanelAPiFactory implements Provider {
  private final SeldetraModule module;

  private final Provider appContextProvider;

  private SeldetraModule_ProvideMixpanelAPiFactory(SeldetraModule module,
      Provider appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MixpanelAPI get() {
    // The raw provider's value is cast to Context here; any other type throws ClassCastException.
    return provideMixpanelAPi(module, (Context) appContextProvider.get());
  }

  public static SeldetraModule_ProvideMixpanelAPiFactory create(SeldetraModule module,
      Provider appContextProvider) {
    return new SeldetraModule_ProvideMixpanelAPiFactory(module, appContextProvider);
  }

  /**
   * Usable without a factory instance. The module's result passes through
   * Preconditions.checkNotNull.
   */
  public static MixpanelAPI provideMixpanelAPi(SeldetraModule instance, Context appContext) {
    MixpanelAPI mixpanelApi = instance.provideMixpanelAPi(appContext);
    // A null from the module raises NullPointerException here rather than reaching the caller.
    Preconditions.checkNotNullFromProvides(mixpanelApi);
    return mixpanelApi;
  }
}

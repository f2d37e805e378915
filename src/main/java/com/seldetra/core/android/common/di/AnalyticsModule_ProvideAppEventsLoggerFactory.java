package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import providers.InstanceProvider;

/**
 * Yields the AppEventsLogger the module builds for the Context from appContextProvider, resolved
 * again on every get().
 */
public final class AnalyticsModule_ProvideAppEventsLoggerFactory implements InstanceProvider {
  private final InstanceProvider appContextProvider;

  private AnalyticsModule_ProvideAppEventsLoggerFactory(InstanceProvider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // A null appContextProvider passes create() unnoticed and only fails here, with
    // NullPointerException.
    return provideAppEventsLogger((Context) appContextProvider.get());
  }

  public static AnalyticsModule_ProvideAppEventsLoggerFactory create(
      InstanceProvider appContextProvider) {
    return new AnalyticsModule_ProvideAppEventsLoggerFactory(appContextProvider);
  }

  public static AppEventsLogger provideAppEventsLogger(Context appContext) {
    AppEventsLogger appEventsLogger = AnalyticsModule.INSTANCE.provideAppEventsLogger(appContext);
    ContextChecks.checkNotNull(appEventsLogger);
    return appEventsLogger;
  }
}

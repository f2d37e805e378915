/*
 * Supplies an AppEventsLogger built from the application Context. get() fetches the Context from
 * its provider on each call and passes it through provideAppEventsLogger to the AnalyticsModule
 * singleton.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppEventsLoggerFactory implements Provider {
  private final Provider appContextProvider;

  private AnalyticsModule_ProvideAppEventsLoggerFactory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideAppEventsLogger((Context) appContextProvider.get());
  }

  public static AnalyticsModule_ProvideAppEventsLoggerFactory create(
      Provider appContextProvider) {
    return new AnalyticsModule_ProvideAppEventsLoggerFactory(appContextProvider);
  }

  public static AppEventsLogger provideAppEventsLogger(Context appContext) {
    AppEventsLogger appEventsLogger = AnalyticsModule.INSTANCE.provideAppEventsLogger(appContext);
    // Throws NullPointerException if the module returned null, so get() never hands out a null
    // logger.
    Preconditions.checkNotNullFromProvides(appEventsLogger);
    return appEventsLogger;
  }
}

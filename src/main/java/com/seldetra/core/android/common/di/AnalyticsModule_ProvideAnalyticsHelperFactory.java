/*
 * Builds an AnalyticsHelper out of three upstream values. get() asks the FirebaseAnalytics,
 * AppEventsLogger and MixpanelAPI providers for a value on every call, casts each one and hands
 * them to the static provideAnalyticsHelper. That method delegates to the AnalyticsModule
 * singleton and rejects a null result. Nothing is cached here, so whether callers share one helper
 * depends on those providers and the module.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsHelperFactory implements Provider {
  private final Provider firebaseAnalyticsProvider;

  private final Provider appEventsLoggerProvider;

  private final Provider mixpanelAPIProvider;

  private AnalyticsModule_ProvideAnalyticsHelperFactory(
      Provider firebaseAnalyticsProvider,
      Provider appEventsLoggerProvider,
      Provider mixpanelAPIProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates arguments left to right, so the Firebase provider is queried first and the
    // Mixpanel provider last. A provider that yields the wrong type fails here with
    // ClassCastException.
    return provideAnalyticsHelper((FirebaseAnalytics) firebaseAnalyticsProvider.get(),
        (AppEventsLogger) appEventsLoggerProvider.get(), (MixpanelAPI) mixpanelAPIProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsHelperFactory create(
      Provider firebaseAnalyticsProvider,
      Provider appEventsLoggerProvider,
      Provider mixpanelAPIProvider) {
    return new AnalyticsModule_ProvideAnalyticsHelperFactory(firebaseAnalyticsProvider, appEventsLoggerProvider, mixpanelAPIProvider);
  }

  public static AnalyticsHelper provideAnalyticsHelper(FirebaseAnalytics firebaseAnalytics,
      AppEventsLogger appEventsLogger, MixpanelAPI mixpanelAPI) {
    AnalyticsHelper analyticsHelper = AnalyticsModule.INSTANCE.provideAnalyticsHelper(firebaseAnalytics, appEventsLogger, mixpanelAPI);
    Preconditions.checkNotNullFromProvides(analyticsHelper);
    return analyticsHelper;
  }
}

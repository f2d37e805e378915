package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import providers.InstanceProvider;

/**
 * Combines three separately provided SDK objects into one AnalyticsHelper. Nothing is cached here,
 * so each get() queries all three providers again and calls the module afresh.
 */
public final class AnalyticsModule_ProvideAnalyticsHelperFactory implements InstanceProvider {
  private final InstanceProvider firebaseAnalyticsProvider;

  private final InstanceProvider appEventsLoggerProvider;

  private final InstanceProvider mixpanelAPIProvider;

  private AnalyticsModule_ProvideAnalyticsHelperFactory(
      InstanceProvider firebaseAnalyticsProvider,
      InstanceProvider appEventsLoggerProvider,
      InstanceProvider mixpanelAPIProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates arguments left to right, so the providers run in order: Firebase, app events
    // logger, then Mixpanel. A wrongly bound provider fails with ClassCastException here, not at
    // create().
    return provideAnalyticsHelper((FirebaseAnalytics) firebaseAnalyticsProvider.get(),
        (AppEventsLogger) appEventsLoggerProvider.get(), (MixpanelAPI) mixpanelAPIProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsHelperFactory create(
      InstanceProvider firebaseAnalyticsProvider,
      InstanceProvider appEventsLoggerProvider,
      InstanceProvider mixpanelAPIProvider) {
    return new AnalyticsModule_ProvideAnalyticsHelperFactory(firebaseAnalyticsProvider, appEventsLoggerProvider, mixpanelAPIProvider);
  }

  public static AnalyticsHelper provideAnalyticsHelper(FirebaseAnalytics firebaseAnalytics,
      AppEventsLogger appEventsLogger, MixpanelAPI mixpanelAPI) {
    AnalyticsHelper analyticsHelper = AnalyticsModule.INSTANCE.provideAnalyticsHelper(firebaseAnalytics, appEventsLogger, mixpanelAPI);
    ContextChecks.checkNotNull(analyticsHelper);
    return analyticsHelper;
  }
}

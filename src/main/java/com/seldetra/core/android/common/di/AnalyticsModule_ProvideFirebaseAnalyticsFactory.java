/*
 * Supplies a FirebaseAnalytics instance for the application Context. Each get() re-reads the
 * Context provider and routes the value through provideFirebaseAnalytics to the AnalyticsModule
 * singleton; no result is kept here.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Provider {
  private final Provider appContextProvider;

  private AnalyticsModule_ProvideFirebaseAnalyticsFactory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics((Context) appContextProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(
      Provider appContextProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(appContextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context appContext) {
    FirebaseAnalytics firebaseAnalytics = AnalyticsModule.INSTANCE.provideFirebaseAnalytics(appContext);
    // A null from the module becomes a NullPointerException at this point rather than reaching
    // callers.
    Preconditions.checkNotNullFromProvides(firebaseAnalytics);
    return firebaseAnalytics;
  }
}

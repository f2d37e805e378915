/*
 * Supplies an ErrorHandler by pulling an AnalyticsHelper, a FirebaseAnalytics and a Moshi from
 * three providers. It hands them to the static provideNetwortErrorHandler, which calls
 * NetworkModule.INSTANCE.provideNetworkErrorHandler with the analytics helper and Moshi. create()
 * wires the three providers in the same order as the constructor. A null from the module method is
 * turned into a NullPointerException by checkNotNullFromProvides.
 */
package com.seldetra.core.android.common.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetwortErrorHandlerFactory implements Provider<ErrorHandler> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideNetwortErrorHandlerFactory(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Moshi> moshiProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ErrorHandler get() {
    // Java evaluates arguments left to right, so the analytics helper, Firebase and Moshi
    // providers run in that order. All three run before the handler is built, on every call.
    return provideNetwortErrorHandler(analyticsHelperProvider.get(), firebaseAnalyticsProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideNetwortErrorHandlerFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideNetwortErrorHandlerFactory(analyticsHelperProvider, firebaseAnalyticsProvider, moshiProvider);
  }

  public static ErrorHandler provideNetwortErrorHandler(AnalyticsHelper analyticsHelper,
      FirebaseAnalytics firebaseAnalytics, Moshi moshi) {
    // Only analyticsHelper and moshi reach the module method; the non-null check means get()
    // either returns a handler or throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkErrorHandler(analyticsHelper, moshi));
  }
}

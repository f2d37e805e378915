/*
 * Builds the network ErrorHandler from an AnalyticsHelper and a Moshi. get() re-fetches both from
 * their providers on every call and hands them to the NetworkModule singleton through the static
 * provideNetworkErrorHandler. Because the analytics helper comes from a provider, its own
 * dependencies are resolved each time this factory is asked.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkErrorHandlerFactory implements Provider {
  private final Provider analyticsHelperProvider;

  private final Provider moshiProvider;

  private NetworkModule_ProvideNetworkErrorHandlerFactory(
      Provider analyticsHelperProvider, Provider moshiProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ErrorHandler get() {
    // The analytics provider is called before the Moshi provider. A provider returning the wrong
    // type throws ClassCastException here.
    return provideNetworkErrorHandler((AnalyticsHelper) analyticsHelperProvider.get(), (Moshi) moshiProvider.get());
  }

  public static NetworkModule_ProvideNetworkErrorHandlerFactory create(
      Provider analyticsHelperProvider, Provider moshiProvider) {
    return new NetworkModule_ProvideNetworkErrorHandlerFactory(analyticsHelperProvider, moshiProvider);
  }

  public static ErrorHandler provideNetworkErrorHandler(AnalyticsHelper analyticsHelper,
      Moshi moshi) {
    ErrorHandler errorHandler = NetworkModule.INSTANCE.provideNetworkErrorHandler(analyticsHelper, moshi);
    // A null handler from the module ends in NullPointerException instead of reaching callers.
    Preconditions.checkNotNullFromProvides(errorHandler);
    return errorHandler;
  }
}

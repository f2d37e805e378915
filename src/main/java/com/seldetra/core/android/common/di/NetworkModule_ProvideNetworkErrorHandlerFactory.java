package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import com.squareup.moshi.Moshi;

import providers.InstanceProvider;

/**
 * The ErrorHandler takes both an AnalyticsHelper and a Moshi. Both are resolved on every get(), so
 * the handler is rebuilt on each call unless the module reuses one.
 */
public final class NetworkModule_ProvideNetworkErrorHandlerFactory implements InstanceProvider {
  private final InstanceProvider analyticsHelperProvider;

  private final InstanceProvider moshiProvider;

  private NetworkModule_ProvideNetworkErrorHandlerFactory(
      InstanceProvider analyticsHelperProvider, InstanceProvider moshiProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ErrorHandler get() {
    // Analytics is resolved before Moshi because of left-to-right argument evaluation. A wrongly
    // typed provider fails here with ClassCastException.
    return provideNetworkErrorHandler((AnalyticsHelper) analyticsHelperProvider.get(), (Moshi) moshiProvider.get());
  }

  public static NetworkModule_ProvideNetworkErrorHandlerFactory create(
      InstanceProvider analyticsHelperProvider, InstanceProvider moshiProvider) {
    return new NetworkModule_ProvideNetworkErrorHandlerFactory(analyticsHelperProvider, moshiProvider);
  }

  public static ErrorHandler provideNetworkErrorHandler(AnalyticsHelper analyticsHelper,
      Moshi moshi) {
    ErrorHandler errorHandler = NetworkModule.INSTANCE.provideNetworkErrorHandler(analyticsHelper, moshi);
    ContextChecks.checkNotNull(errorHandler);
    return errorHandler;
  }
}

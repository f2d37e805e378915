package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import providers.InstanceProvider;

public final class NetworkModule_ProvideFlipperNetworkFactory implements InstanceProvider {
  @Override
  public NetworkFlipperPlugin get() {
    return provideFlipperNetwork();
  }

  /**
   * Every call returns the same stateless instance.
   */
  public static NetworkModule_ProvideFlipperNetworkFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkFlipperPlugin provideFlipperNetwork() {
    NetworkFlipperPlugin flipperNetwork = NetworkModule.INSTANCE.provideFlipperNetwork();
    ContextChecks.checkNotNull(flipperNetwork);
    return flipperNetwork;
  }

  /**
   * The JVM initializes this holder once, on first access from create(), and class initialization
   * makes that thread-safe without locking.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideFlipperNetworkFactory INSTANCE = new NetworkModule_ProvideFlipperNetworkFactory();

    private InstanceHolder() {}
  }
}

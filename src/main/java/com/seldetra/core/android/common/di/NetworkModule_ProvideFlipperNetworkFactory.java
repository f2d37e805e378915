/*
 * Supplies the NetworkFlipperPlugin from the NetworkModule singleton. The factory has no state, so
 * one shared instance serves every caller of create().
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import javax.inject.Provider;

public final class NetworkModule_ProvideFlipperNetworkFactory implements Provider {
  @Override
  public NetworkFlipperPlugin get() {
    return provideFlipperNetwork();
  }

  /**
   * Returns the shared holder instance instead of allocating a new factory.
   */
  public static NetworkModule_ProvideFlipperNetworkFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkFlipperPlugin provideFlipperNetwork() {
    NetworkFlipperPlugin flipperNetwork = NetworkModule.INSTANCE.provideFlipperNetwork();
    Preconditions.checkNotNullFromProvides(flipperNetwork);
    return flipperNetwork;
  }

  /**
   * The JVM initializes this class only on first access to INSTANCE, so the factory is created
   * lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideFlipperNetworkFactory INSTANCE = new NetworkModule_ProvideFlipperNetworkFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the Moshi built by the NetworkModule singleton through a stateless factory shared via a
 * lazy holder.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class NetworkModule_ProvideMoshiFactory implements Provider {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    // Every call returns the same factory object; each get() still asks the module again.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    Moshi moshi = NetworkModule.INSTANCE.provideMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  /**
   * Initialized on first use by JVM class-loading rules, which also make the single creation
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

    private InstanceHolder() {}
  }
}

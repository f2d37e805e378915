package com.seldetra.core.android.common.di;

import app.compose.ContextChecks;

import com.squareup.moshi.Moshi;

import providers.InstanceProvider;

public final class NetworkModule_ProvideMoshiFactory implements InstanceProvider {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    Moshi moshi = NetworkModule.INSTANCE.provideMoshi();
    ContextChecks.checkNotNull(moshi);
    return moshi;
  }

  /**
   * Lazy holder: INSTANCE is built once, on first create(), and the JVM's class initialization is
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

    private InstanceHolder() {}
  }
}

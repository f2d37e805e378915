package com.seldetra.core.android.common.di;

import A8.I4_2;

import Af.J_2;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import vd.c_2;

/**
 * Builds the client on every get() through the module. This class keeps no field for the result,
 * so any reuse has to happen outside it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextopiaModule_ProvideOkHttpClientFactory implements c_2 {
  private final c_2 flipperNetworkProvider;

  private NextopiaModule_ProvideOkHttpClientFactory(
      c_2 flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public J_2 get() {
    // The cast throws ClassCastException if the provider yields anything but a
    // NetworkFlipperPlugin.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static NextopiaModule_ProvideOkHttpClientFactory create(
      c_2 flipperNetworkProvider) {
    return new NextopiaModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static J_2 provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    J_2 okHttpClient = NextopiaModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    I4_2.c(okHttpClient);
    return okHttpClient;
  }
}

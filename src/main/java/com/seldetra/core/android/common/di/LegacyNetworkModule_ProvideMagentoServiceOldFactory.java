/*
 * Produces a MagentoServiceOld from a Retrofit. get() takes a Retrofit from its provider on every
 * call and passes it to the LegacyNetworkModule singleton. Which Retrofit is used depends entirely
 * on the provider wired in through create().
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LegacyNetworkModule_ProvideMagentoServiceOldFactory implements Provider {
  private final Provider retrofitProvider;

  private LegacyNetworkModule_ProvideMagentoServiceOldFactory(
      Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MagentoServiceOld get() {
    // A provider returning something other than a Retrofit fails with ClassCastException before
    // the module is called.
    return provideMagentoServiceOld((Retrofit) retrofitProvider.get());
  }

  public static LegacyNetworkModule_ProvideMagentoServiceOldFactory create(
      Provider retrofitProvider) {
    return new LegacyNetworkModule_ProvideMagentoServiceOldFactory(retrofitProvider);
  }

  public static MagentoServiceOld provideMagentoServiceOld(Retrofit retrofit) {
    MagentoServiceOld magentoServiceOld = LegacyNetworkModule.INSTANCE.provideMagentoServiceOld(retrofit);
    // Throws NullPointerException if the module produced no service.
    Preconditions.checkNotNullFromProvides(magentoServiceOld);
    return magentoServiceOld;
  }
}

/*
 * Fills ShopCatalogDetailFragment's uiConfig field with a UIConfig. create stores the provider;
 * injectMembers reads one value from it on each call and passes it to the static injectUiConfig,
 * which sets the field and can also be used alone with a UIConfig already in hand.
 */
package com.seldetra.core.android.shopCatalogDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCatalogDetailFragment_MembersInjector implements MembersInjector<ShopCatalogDetailFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private ShopCatalogDetailFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<ShopCatalogDetailFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new ShopCatalogDetailFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(ShopCatalogDetailFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(ShopCatalogDetailFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

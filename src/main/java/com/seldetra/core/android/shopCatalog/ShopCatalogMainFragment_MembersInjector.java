/*
 * Puts a UIConfig into ShopCatalogMainFragment's uiConfig field. The provider given to create is
 * kept, and every injectMembers call takes one value from it and hands it to the static
 * injectUiConfig, which assigns the field directly and works on its own with an existing UIConfig.
 */
package com.seldetra.core.android.shopCatalog;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCatalogMainFragment_MembersInjector implements MembersInjector<ShopCatalogMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private ShopCatalogMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<ShopCatalogMainFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new ShopCatalogMainFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(ShopCatalogMainFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(ShopCatalogMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Sets the UIConfig field of a ProductMyStoreSelectorDialog. create stores an InstanceProvider,
 * and each injectMembers call fetches a fresh value from it and writes it through the static
 * injectUiConfig.
 */
package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

import com.seldetra.core.android.common.config.UIConfig;

import injectors.FieldInjector;

import providers.InstanceProvider;

public final class ProductMyStoreSelectorDialog_MembersInjector implements FieldInjector {
  private final InstanceProvider uiConfigProvider;

  private ProductMyStoreSelectorDialog_MembersInjector(InstanceProvider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the untyped instance; anything that is not a ProductMyStoreSelectorDialog throws
    // ClassCastException.
    injectMembers((ProductMyStoreSelectorDialog) instance);
  }

  public void injectMembers(ProductMyStoreSelectorDialog instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static FieldInjector create(
      InstanceProvider uiConfigProvider) {
    return new ProductMyStoreSelectorDialog_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(ProductMyStoreSelectorDialog instance, UIConfig uiConfig) {
    // Writes the field directly, so uiConfig must stay visible from this package.
    instance.uiConfig = uiConfig;
  }
}

/*
 * Fills BaseProductDetailFragment's injected fields from the three providers passed to create.
 * Each injectMembers call pulls one value from each provider. It assigns them through the static
 * setters in a fixed order: UI config, then product config, then analytics helper. The static
 * setters can also be called directly with ready values.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for BaseProductDetailFragment. It sets uiConfig, productConfig and analyticsHelper.
 */
public final class BaseProductDetailFragment_MembersInjector implements MembersInjector {
  /**
   * The providers are raw types, so injectMembers casts each get() result; a provider yielding the
   * wrong type fails there with ClassCastException.
   */
  private final Provider uiConfigProvider;

  private final Provider productConfigProvider;

  private final Provider analyticsHelperProvider;

  private BaseProductDetailFragment_MembersInjector(Provider uiConfigProvider,
      Provider productConfigProvider, Provider analyticsHelperProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.productConfigProvider = productConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException unless instance is a BaseProductDetailFragment.
    injectMembers((BaseProductDetailFragment) instance);
  }

  public void injectMembers(BaseProductDetailFragment instance) {
    // get() is called anew on each injection; whether the same object comes back depends on the
    // provider.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectProductConfig(instance, (ProductConfig) productConfigProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static MembersInjector create(Provider uiConfigProvider,
      Provider productConfigProvider, Provider analyticsHelperProvider) {
    return new BaseProductDetailFragment_MembersInjector(uiConfigProvider, productConfigProvider, analyticsHelperProvider);
  }

  public static void injectUiConfig(BaseProductDetailFragment instance, UIConfig uiConfig) {
    // Plain field assignment, so the fields must be visible from this package.
    instance.uiConfig = uiConfig;
  }

  public static void injectProductConfig(BaseProductDetailFragment instance,
      ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }

  public static void injectAnalyticsHelper(BaseProductDetailFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

/*
 * Fills the application's networkFlipperPlugin and analyticsHelper fields from two providers. It
 * can set both at once through injectMembers, or one field at a time through the static helpers.
 */
package com.seldetra.android.views.application;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers; actual values are fetched each time injectMembers runs.
 */
public final class SeldetraShoesAndroidApplication_MembersInjector implements MembersInjector<SeldetraShoesAndroidApplication> {
  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Private constructor; instances come only from create(...).
   */
  private SeldetraShoesAndroidApplication_MembersInjector(
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SeldetraShoesAndroidApplication> create(
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SeldetraShoesAndroidApplication_MembersInjector(networkFlipperPluginProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(SeldetraShoesAndroidApplication instance) {
    // The plugin field is set before the analytics field. Each get() call asks its provider anew,
    // so repeated injection may yield new objects, depending on how the provider is scoped.
    injectNetworkFlipperPlugin(instance, networkFlipperPluginProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(SeldetraShoesAndroidApplication instance,
      AnalyticsHelper analyticsHelper) {
    // This is a direct field write, so the application's field must be visible from this package.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectNetworkFlipperPlugin(SeldetraShoesAndroidApplication instance,
      NetworkFlipperPlugin networkFlipperPlugin) {
    instance.networkFlipperPlugin = networkFlipperPlugin;
  }
}

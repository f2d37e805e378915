/*
 * Fills the fragment's injected UIConfig field. Each injectMembers call takes a value from the
 * provider and passes it to injectUiConfig, which assigns the package-visible field directly.
 * create wraps a single provider in a new injector.
 */
package com.seldetra.core.android.cms;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CMSPageFragment_MembersInjector implements MembersInjector<CMSPageFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  public CMSPageFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<CMSPageFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new CMSPageFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(CMSPageFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(com.seldetra.core.android.cms.CMSPageFragment instance,
      UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Fills CMSPageNewFragment's uiConfig field from a Provider. create wraps the provider. Each
 * injectMembers call asks it for a value and hands that to injectUiConfig. injectUiConfig is
 * static and can also be called on its own with a ready value.
 */
package com.seldetra.core.android.cms.cmsPages;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected field directly into the fragment, so uiConfig must stay non-private.
 */
public final class CMSPageNewFragment_MembersInjector implements MembersInjector<CMSPageNewFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private CMSPageNewFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<CMSPageNewFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new CMSPageNewFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(CMSPageNewFragment instance) {
    // A new get on every call. Whether it yields the same or a new UIConfig depends on how the
    // binding is scoped.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(CMSPageNewFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}

/*
 * Dagger members injector that sets the uiConfig field of a BaseBrowserFragment from a provider.
 * create wraps the provider, and injectMembers calls get on it at every injection and hands the
 * value to injectUiConfig.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseBrowserFragment_MembersInjector implements MembersInjector<BaseBrowserFragment> {
    private final Provider<UIConfig> uiConfigProvider;

    private BaseBrowserFragment_MembersInjector(Provider<UIConfig> instanceProvider) {
        this.uiConfigProvider = instanceProvider;
    }

    public static MembersInjector<BaseBrowserFragment> create(Provider<UIConfig> instanceProvider) {
        return new BaseBrowserFragment_MembersInjector(instanceProvider);
    }

    /**
     * Writes the field directly, so uiConfig cannot be private in BaseBrowserFragment.
     */
    public static void injectUiConfig(BaseBrowserFragment baseBrowserFragment, UIConfig uiConfig) {
        baseBrowserFragment.uiConfig = uiConfig;
    }

    public void injectMembers(BaseBrowserFragment baseBrowserFragment) {
        injectUiConfig(baseBrowserFragment, (UIConfig) this.uiConfigProvider.get());
    }
}

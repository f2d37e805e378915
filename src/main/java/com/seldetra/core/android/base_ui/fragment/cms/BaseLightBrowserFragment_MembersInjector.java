/*
 * Dagger members injector for BaseLightBrowserFragment: create stores a UIConfig provider, and
 * each injectMembers call takes one value from it and assigns it to the fragment's uiConfig field.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseLightBrowserFragment_MembersInjector implements MembersInjector<BaseLightBrowserFragment> {
    private final Provider<UIConfig> uiConfigProvider;

    private BaseLightBrowserFragment_MembersInjector(Provider<UIConfig> instanceProvider) {
        this.uiConfigProvider = instanceProvider;
    }

    public static MembersInjector<BaseLightBrowserFragment> create(Provider<UIConfig> instanceProvider) {
        return new BaseLightBrowserFragment_MembersInjector(instanceProvider);
    }

    /**
     * Static so generated components can set the field without a provider; the direct assignment
     * needs uiConfig to be visible from this package.
     */
    public static void injectUiConfig(BaseLightBrowserFragment baseLightBrowserFragment, UIConfig uiConfig) {
        baseLightBrowserFragment.uiConfig = uiConfig;
    }

    public void injectMembers(BaseLightBrowserFragment baseLightBrowserFragment) {
        injectUiConfig(baseLightBrowserFragment, (UIConfig) this.uiConfigProvider.get());
    }
}

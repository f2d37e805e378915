/*
 * Fills the fragment's uiConfig field from a provider. injectMembers fetches a value from the
 * provider on each call and hands it to the static injectUiConfig, which callers holding a
 * UIConfig can also use directly.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SPCatalogDetailFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private SPCatalogDetailFragment_MembersInjector(Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    public void injectMembers(Object instance) {
        // Untyped entry point; an instance that is not an SPCatalogDetailFragment fails the cast.
        injectMembers((SPCatalogDetailFragment) instance);
    }

    public void injectMembers(SPCatalogDetailFragment instance) {
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    }

    public static MembersInjector create(Provider uiConfigProvider) {
        return new SPCatalogDetailFragment_MembersInjector(uiConfigProvider);
    }

    public static void injectUiConfig(SPCatalogDetailFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}

/*
 * Dagger members injector that fills SPSearchFragment.uiConfig from a UIConfig provider; create
 * builds the injector and injectMembers writes the field.
 */
package com.seldetra.core.android.search.search;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SPSearchFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private SPSearchFragment_MembersInjector(Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    /**
     * The untyped overload casts its argument to SPSearchFragment, so passing any other type
     * throws a ClassCastException.
     */
    public void injectMembers(Object object) {
        this.injectMembers((SPSearchFragment) object);
    }

    public void injectMembers(SPSearchFragment sPSearchFragment) {
        SPSearchFragment_MembersInjector.injectUiConfig(sPSearchFragment, (UIConfig) this.uiConfigProvider.get());
    }

    public static MembersInjector create(Provider uiConfigProvider) {
        return new SPSearchFragment_MembersInjector(uiConfigProvider);
    }

    /**
     * Static so the field can be set without an injector instance; it assigns whatever value it is
     * given.
     */
    public static void injectUiConfig(SPSearchFragment sPSearchFragment, UIConfig uIConfig) {
        sPSearchFragment.uiConfig = uIConfig;
    }
}

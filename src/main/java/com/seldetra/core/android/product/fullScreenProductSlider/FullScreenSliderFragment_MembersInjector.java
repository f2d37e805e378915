/*
 * Fills the uiConfig field of a FullScreenSliderFragment. create() wraps a Provider, and each
 * injectMembers call fetches a value with get() and writes it through injectUiConfig.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenSliderFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private FullScreenSliderFragment_MembersInjector( Provider instanceProvider) {
        this.uiConfigProvider = instanceProvider;
    }

    public static MembersInjector create( Provider instanceProvider) {
        return new FullScreenSliderFragment_MembersInjector(instanceProvider);
    }

    /**
     * This is a plain field write with no null check, so a null UIConfig is stored as is.
     */
    public static void injectUiConfig(FullScreenSliderFragment fullScreenSliderFragment, UIConfig uIConfig) {
        fullScreenSliderFragment.uiConfig = uIConfig;
    }

    public void injectMembers(Object obj) {
        // This untyped entry casts its argument, so passing anything other than a
        // FullScreenSliderFragment throws ClassCastException.
        injectMembers((FullScreenSliderFragment) obj);
    }

    public void injectMembers(FullScreenSliderFragment fullScreenSliderFragment) {
        injectUiConfig(fullScreenSliderFragment, (UIConfig) this.uiConfigProvider.get());
    }
}

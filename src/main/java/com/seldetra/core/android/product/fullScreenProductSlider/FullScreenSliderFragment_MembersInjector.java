package com.seldetra.core.android.product.fullScreenProductSlider;

import com.seldetra.core.android.common.config.UIConfig;

import injector.MembersInjector;

import provider.InstanceProvider;

public final class FullScreenSliderFragment_MembersInjector implements MembersInjector {
    private final InstanceProvider uiConfigProvider;

    private FullScreenSliderFragment_MembersInjector( InstanceProvider instanceProvider) {
        this.uiConfigProvider = instanceProvider;
    }

    public static MembersInjector create( InstanceProvider instanceProvider) {
        return new FullScreenSliderFragment_MembersInjector(instanceProvider);
    }

    /**
     * This writes the field directly, so uiConfig must stay reachable from this package and keep
     * its UIConfig type.
     */
    public static void injectUiConfig(FullScreenSliderFragment fullScreenSliderFragment, UIConfig uIConfig) {
        fullScreenSliderFragment.uiConfig = uIConfig;
    }

    /**
     * The cast throws ClassCastException if anything other than a FullScreenSliderFragment is
     * passed.
     */
    public void injectMembers(Object obj) {
        injectMembers((FullScreenSliderFragment) obj);
    }

    public void injectMembers(FullScreenSliderFragment fullScreenSliderFragment) {
        // The provider is asked on every injection, so how often UIConfig is shared depends on
        // that provider.
        injectUiConfig(fullScreenSliderFragment, (UIConfig) this.uiConfigProvider.get());
    }
}

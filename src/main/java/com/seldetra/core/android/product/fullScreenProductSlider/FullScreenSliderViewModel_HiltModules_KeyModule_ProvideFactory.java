/*
 * Provider for the Boolean from KeyModule.provide(), which is always true. create() hands out one
 * shared instance that InstanceHolder builds lazily on first use.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import javax.inject.Provider;

public final class FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        // The value is delegated to KeyModule rather than hard-coded here.
        return FullScreenSliderViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}

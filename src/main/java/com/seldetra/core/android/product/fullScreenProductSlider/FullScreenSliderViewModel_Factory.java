/*
 * Provider for FullScreenSliderViewModel, which has no dependencies. create() returns one shared
 * factory, while get() and newInstance() build a new view model on every call.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import javax.inject.Provider;

public final class FullScreenSliderViewModel_Factory implements Provider {

    /**
     * Lazy holder idiom: INSTANCE is built when this class is first loaded, on the first create()
     * call, and class loading makes it a single instance.
     */
    public static final class InstanceHolder {
        static final FullScreenSliderViewModel_Factory INSTANCE = new FullScreenSliderViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static FullScreenSliderViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FullScreenSliderViewModel newInstance() {
        return new FullScreenSliderViewModel();
    }

    @Override
    public FullScreenSliderViewModel get() {
        return newInstance();
    }
}

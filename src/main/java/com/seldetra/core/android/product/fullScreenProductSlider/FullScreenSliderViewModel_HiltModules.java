/*
 * Groups two nested module types for FullScreenSliderViewModel: BindsModule declares binds(),
 * mapping the view model to ViewModel, and KeyModule.provide() always returns true.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import androidx.lifecycle.ViewModel;

public final class FullScreenSliderViewModel_HiltModules {

    /**
     * The private constructor keeps this class from being instantiated; it exists only to hold its
     * nested types.
     */
    private FullScreenSliderViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        
        private BindsModule() {
        }

        public abstract ViewModel binds(FullScreenSliderViewModel fullScreenSliderViewModel);
    }

    public static final class KeyModule {
        
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}

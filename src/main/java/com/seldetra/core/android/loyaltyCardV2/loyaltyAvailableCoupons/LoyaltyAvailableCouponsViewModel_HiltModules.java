/*
 * Holds two Hilt module pieces for LoyaltyAvailableCouponsViewModel: BindsModule's abstract binds
 * exposes it as a ViewModel, and KeyModule.provide returns true. Private constructors keep each
 * class here from being instantiated elsewhere.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import androidx.lifecycle.ViewModel;

public final class LoyaltyAvailableCouponsViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoyaltyAvailableCouponsViewModel loyaltyAvailableCouponsViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private LoyaltyAvailableCouponsViewModel_HiltModules() {
    }
}

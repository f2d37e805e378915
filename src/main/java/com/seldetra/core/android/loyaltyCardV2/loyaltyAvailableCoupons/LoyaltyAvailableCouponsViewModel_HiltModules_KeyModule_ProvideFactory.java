/*
 * Provides KeyModule's true value as a Provider<Boolean>. create returns the same instance each
 * time, held by InstanceHolder and built when that holder class first loads.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import javax.inject.Provider;

public final class LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    public static final class InstanceHolder {
        static final LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoyaltyAvailableCouponsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // The static provide only forwards to KeyModule, so get() yields Boolean.TRUE on every
        // call.
        return Boolean.valueOf(provide());
    }
}

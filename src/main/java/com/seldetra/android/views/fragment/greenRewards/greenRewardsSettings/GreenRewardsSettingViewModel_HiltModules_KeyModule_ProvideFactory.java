/*
 * Singleton Provider that exposes KeyModule's constant true as a boxed Boolean.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

import javax.inject.Provider;

public final class GreenRewardsSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The holder's static field is initialized when the holder class is first used, so the single
     * INSTANCE is built lazily on the first create call.
     */
    public static final class InstanceHolder {
        static final GreenRewardsSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GreenRewardsSettingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GreenRewardsSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GreenRewardsSettingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the result with Boolean.valueOf, which returns the shared Boolean.TRUE object.
        return Boolean.valueOf(provide());
    }
}

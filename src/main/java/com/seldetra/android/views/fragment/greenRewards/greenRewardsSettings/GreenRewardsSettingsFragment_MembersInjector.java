/*
 * Injects a UIConfig into GreenRewardsSettingsFragment. injectMembers takes one value from the
 * provider on each call and assigns it to the fragment's uiConfig field.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreenRewardsSettingsFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private GreenRewardsSettingsFragment_MembersInjector(Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    public static MembersInjector create(Provider uiConfigProvider) {
        return new GreenRewardsSettingsFragment_MembersInjector(uiConfigProvider);
    }

    /**
     * Static and provider-free, it sets the field to exactly the value given, null included.
     */
    public static void injectUiConfig(GreenRewardsSettingsFragment greenRewardsSettingsFragment, UIConfig uiConfig) {
        greenRewardsSettingsFragment.uiConfig = uiConfig;
    }

    /**
     * Untyped entry from MembersInjector; passing anything but a GreenRewardsSettingsFragment
     * throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((GreenRewardsSettingsFragment) instance);
    }

    public void injectMembers(GreenRewardsSettingsFragment greenRewardsSettingsFragment) {
        injectUiConfig(greenRewardsSettingsFragment, (UIConfig) this.uiConfigProvider.get());
    }
}

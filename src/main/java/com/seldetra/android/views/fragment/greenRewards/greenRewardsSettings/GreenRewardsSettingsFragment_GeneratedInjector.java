/*
 * Declares the single entry point that fills a GreenRewardsSettingsFragment's injected
 * dependencies.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

public interface GreenRewardsSettingsFragment_GeneratedInjector {
    void injectGreenRewardsSettingsFragment(GreenRewardsSettingsFragment greenRewardsSettingsFragment);
}

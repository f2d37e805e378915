/*
 * Stores the GreenRewardsSettingViewModel class name as a string for the key module's entry, and a
 * typed static field that references the class.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

public final class GreenRewardsSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel";
    static GreenRewardsSettingViewModel keepFieldType;
}

/*
 * Holds the fully qualified GreenRewardsSettingViewModel class name as a string key, with a static
 * field of that type that references the class.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

public final class GreenRewardsSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel";
    static GreenRewardsSettingViewModel keepFieldType;
}

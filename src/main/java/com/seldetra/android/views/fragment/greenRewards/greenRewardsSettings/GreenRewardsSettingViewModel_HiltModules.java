/*
 * Groups the two nested modules for GreenRewardsSettingViewModel: KeyModule supplies a constant
 * flag, and BindsModule declares the view model as a ViewModel binding.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

import androidx.lifecycle.ViewModel;

public final class GreenRewardsSettingViewModel_HiltModules {

    public static final class KeyModule {
        /**
         * Always returns true, so the value carries no per-call information.
         */
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private GreenRewardsSettingViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(GreenRewardsSettingViewModel viewmodel);

        private BindsModule() {
        }
    }
}

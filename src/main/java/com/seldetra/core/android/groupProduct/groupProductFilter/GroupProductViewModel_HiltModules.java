/*
 * Declares two Hilt module pieces for GroupProductViewModel: KeyModule's provide() returns true,
 * and BindsModule's abstract binds exposes the concrete view model as a ViewModel.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import androidx.lifecycle.ViewModel;

public final class GroupProductViewModel_HiltModules {

    private GroupProductViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GroupProductViewModel groupProductViewModel);
    }
}

/*
 * Groups two nested holders for RestorePasswordViewModel. KeyModule's provide always returns true,
 * and BindsModule declares binds, which maps the view model to the ViewModel type.
 */
package com.seldetra.core.android.auth.restorePassword;

import androidx.lifecycle.ViewModel;

public final class RestorePasswordViewModel_HiltModules {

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

        /**
         * Takes the concrete view model and returns it typed as the ViewModel base class.
         */
        public abstract ViewModel binds(RestorePasswordViewModel restorePasswordViewModel);
    }

    private RestorePasswordViewModel_HiltModules() {
    }
}

/*
 * Groups two nested holders for LoginViewModel. KeyModule's provide always returns true, and
 * BindsModule declares binds, which maps the view model to the ViewModel type.
 */
package com.seldetra.core.android.auth.loginActivity;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {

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

        public abstract ViewModel binds(LoginViewModel loginViewModel);
    }

    private LoginViewModel_HiltModules() {
    }
}

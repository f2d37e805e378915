/*
 * Holds two Hilt module classes for SignUpViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a constant flag.
 */
package com.seldetra.core.android.auth.signUp;

import androidx.lifecycle.ViewModel;

public final class SignUpViewModel_HiltModules {
    /**
     * Private, so this holder class can't be instantiated outside itself.
     */
    private SignUpViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SignUpViewModel signUpViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Returns true on every call.
            return true;
        }
    }
}

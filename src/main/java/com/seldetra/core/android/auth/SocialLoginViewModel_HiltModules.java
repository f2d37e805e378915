/*
 * Groups two nested holders for SocialLoginViewModel. KeyModule's provide always returns true, and
 * BindsModule declares binds, which maps the view model to the ViewModel type.
 */
package com.seldetra.core.android.auth;

import androidx.lifecycle.ViewModel;

public final class SocialLoginViewModel_HiltModules {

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

        public abstract ViewModel binds(SocialLoginViewModel socialLoginViewModel);
    }

    /**
     * The private constructor keeps the outer container from being instantiated.
     */
    private SocialLoginViewModel_HiltModules() {
    }
}

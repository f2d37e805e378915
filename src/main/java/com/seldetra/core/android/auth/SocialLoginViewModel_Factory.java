/*
 * Supplies SocialLoginViewModel through javax.inject. Each get pulls a LoginRepository from the
 * stored provider and hands it to newInstance, so every call builds a new view model around
 * whatever repository the provider returns.
 */
package com.seldetra.core.android.auth;

import javax.inject.Provider;

public final class SocialLoginViewModel_Factory implements Provider {
    private final Provider loginRepositoryProvider;

    private SocialLoginViewModel_Factory(Provider loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static SocialLoginViewModel_Factory create(Provider loginRepositoryProvider) {
        return new SocialLoginViewModel_Factory(loginRepositoryProvider);
    }

    public static SocialLoginViewModel newInstance(LoginRepository loginRepository) {
        return new SocialLoginViewModel(loginRepository);
    }

    @Override // vd.Provider
    public SocialLoginViewModel get() {
        // A provider that returns anything other than a LoginRepository makes this cast throw
        // ClassCastException.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

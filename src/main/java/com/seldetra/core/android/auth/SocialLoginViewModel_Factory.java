package com.seldetra.core.android.auth;

import vd.c_2;

/**
 * Each get() wraps whatever the repository provider returns in a new SocialLoginViewModel; nothing
 * is cached.
 */
public final class SocialLoginViewModel_Factory implements c_2 {
    private final c_2 loginRepositoryProvider;

    private SocialLoginViewModel_Factory(c_2 loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static SocialLoginViewModel_Factory create(c_2 loginRepositoryProvider) {
        return new SocialLoginViewModel_Factory(loginRepositoryProvider);
    }

    public static SocialLoginViewModel newInstance(LoginRepository loginRepository) {
        return new SocialLoginViewModel(loginRepository);
    }

    @Override // vd.c_2
    public SocialLoginViewModel get() {
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

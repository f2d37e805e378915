package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.auth.LoginRepository;

import vd.c_2;

/**
 * Builds a new RestorePasswordViewModel on each get() from the LoginRepository provider, the same
 * repository type the social-login factory uses.
 */
public final class RestorePasswordViewModel_Factory implements c_2 {
    private final c_2 loginRepositoryProvider;

    private RestorePasswordViewModel_Factory(c_2 loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static RestorePasswordViewModel_Factory create(c_2 loginRepositoryProvider) {
        return new RestorePasswordViewModel_Factory(loginRepositoryProvider);
    }

    public static RestorePasswordViewModel newInstance(LoginRepository loginRepository) {
        return new RestorePasswordViewModel(loginRepository);
    }

    @Override // vd.c_2
    public RestorePasswordViewModel get() {
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

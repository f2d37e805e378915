package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.auth.LoginRepository;

import vd.c_2;

/**
 * get() builds a new SignInViewModel on every call, using the repository from the provider.
 */
public final class SignInViewModel_Factory implements c_2 {
    private final c_2 loginRepositoryProvider;

    private SignInViewModel_Factory(c_2 loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static SignInViewModel_Factory create(c_2 loginRepositoryProvider) {
        return new SignInViewModel_Factory(loginRepositoryProvider);
    }

    /**
     * Builds the view model directly, for callers that already hold a LoginRepository.
     */
    public static SignInViewModel newInstance(LoginRepository loginRepository) {
        return new SignInViewModel(loginRepository);
    }

    @Override
    public SignInViewModel get() {
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

/*
 * Creates SignUpViewModel instances. get() asks the stored provider for a LoginRepository and
 * passes it to newInstance(), which calls the view model's constructor.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.auth.LoginRepository;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Provider {
    private final Provider loginRepositoryProvider;

    private SignUpViewModel_Factory(Provider loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static SignUpViewModel_Factory create(Provider loginRepositoryProvider) {
        return new SignUpViewModel_Factory(loginRepositoryProvider);
    }

    public static SignUpViewModel newInstance(LoginRepository loginRepository) {
        return new SignUpViewModel(loginRepository);
    }

    @Override
    public SignUpViewModel get() {
        // Every get() call builds a new view model and calls the repository provider once.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

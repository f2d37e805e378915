/*
 * Creates SignInViewModel instances. get() asks the stored provider for a LoginRepository and
 * passes it to newInstance(), which calls the view model's constructor.
 */
package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.auth.LoginRepository;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Provider {
    private final Provider loginRepositoryProvider;

    private SignInViewModel_Factory(Provider loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static SignInViewModel_Factory create(Provider loginRepositoryProvider) {
        return new SignInViewModel_Factory(loginRepositoryProvider);
    }

    public static SignInViewModel newInstance(LoginRepository loginRepository) {
        return new SignInViewModel(loginRepository);
    }

    @Override
    public SignInViewModel get() {
        // Every get() call builds a new view model and calls the repository provider once.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

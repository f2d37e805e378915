/*
 * Supplies RestorePasswordViewModel through javax.inject. Each get pulls a LoginRepository from
 * the stored provider and passes it to newInstance, so every call builds a new view model that
 * shares whatever repository the provider returns.
 */
package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.auth.LoginRepository;

import javax.inject.Provider;

public final class RestorePasswordViewModel_Factory implements Provider {
    private final Provider loginRepositoryProvider;

    private RestorePasswordViewModel_Factory(Provider loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static RestorePasswordViewModel_Factory create(Provider loginRepositoryProvider) {
        return new RestorePasswordViewModel_Factory(loginRepositoryProvider);
    }

    public static RestorePasswordViewModel newInstance(LoginRepository loginRepository) {
        return new RestorePasswordViewModel(loginRepository);
    }

    @Override // vd.Provider
    public RestorePasswordViewModel get() {
        // A provider that returns anything other than a LoginRepository makes this cast throw
        // ClassCastException.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get());
    }
}

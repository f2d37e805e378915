/*
 * Supplies LoginViewModel through javax.inject. Each get pulls a MainRepository from the stored
 * provider and passes it to newInstance, so every call builds a new view model around the
 * repository the provider returns.
 */
package com.seldetra.core.android.auth.loginActivity;

import com.seldetra.core.android.main.MainRepository;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider {
    private final Provider mainRepositoryProvider;

    private LoginViewModel_Factory(Provider mainRepositoryProvider) {
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    public static LoginViewModel_Factory create(Provider mainRepositoryProvider) {
        return new LoginViewModel_Factory(mainRepositoryProvider);
    }

    public static LoginViewModel newInstance(MainRepository mainRepository) {
        return new LoginViewModel(mainRepository);
    }

    @Override // vd.Provider
    public LoginViewModel get() {
        // A provider that returns anything other than a MainRepository makes this cast throw
        // ClassCastException.
        return newInstance((MainRepository) this.mainRepositoryProvider.get());
    }
}

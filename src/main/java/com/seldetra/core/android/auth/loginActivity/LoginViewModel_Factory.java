package com.seldetra.core.android.auth.loginActivity;

import com.seldetra.core.android.main.MainRepository;

import vd.c_2;

/**
 * Each get() builds a new LoginViewModel from the MainRepository provider; unlike the other auth
 * view-model factories, it does not take a LoginRepository.
 */
public final class LoginViewModel_Factory implements c_2 {
    private final c_2 mainRepositoryProvider;

    private LoginViewModel_Factory(c_2 mainRepositoryProvider) {
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    public static LoginViewModel_Factory create(c_2 mainRepositoryProvider) {
        return new LoginViewModel_Factory(mainRepositoryProvider);
    }

    public static LoginViewModel newInstance(MainRepository mainRepository) {
        return new LoginViewModel(mainRepository);
    }

    @Override // vd.c_2
    public LoginViewModel get() {
        return newInstance((MainRepository) this.mainRepositoryProvider.get());
    }
}

package com.seldetra.core.android.data_store.repository;

import R2.h_2;

import vd.c_2;

public final class UserConsentDSRepository_Factory implements c_2 {
    private final c_2 dataStoreProvider;

    private UserConsentDSRepository_Factory(c_2 instanceProvider) {
        this.dataStoreProvider = instanceProvider;
    }

    public static UserConsentDSRepository_Factory create(c_2 instanceProvider) {
        return new UserConsentDSRepository_Factory(instanceProvider);
    }

    /**
     * Wraps the given store in a new repository on every call.
     */
    public static UserConsentDSRepository newInstance(h_2 dataStore) {
        return new UserConsentDSRepository(dataStore);
    }

    @Override
    public UserConsentDSRepository get() {
        // The provider must yield an h_2, or the cast throws. Each get() builds a new repository.
        return newInstance((h_2) this.dataStoreProvider.get());
    }
}

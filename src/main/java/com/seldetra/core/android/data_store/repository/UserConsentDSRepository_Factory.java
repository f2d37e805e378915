/*
 * Builds UserConsentDSRepository instances for dependency injection. create stores a provider of
 * the DataStore, and get pulls the store from it and passes it to newInstance, which calls the
 * constructor. Callers that already have a DataStore can call newInstance directly.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

public final class UserConsentDSRepository_Factory implements Provider {
    private final Provider dataStoreProvider;

    private UserConsentDSRepository_Factory(Provider instanceProvider) {
        this.dataStoreProvider = instanceProvider;
    }

    public static UserConsentDSRepository_Factory create(Provider instanceProvider) {
        return new UserConsentDSRepository_Factory(instanceProvider);
    }

    public static UserConsentDSRepository newInstance(DataStore dataStore) {
        return new UserConsentDSRepository(dataStore);
    }

    @Override
    public UserConsentDSRepository get() {
        // The provider must yield an DataStore, or the cast throws. Each get() builds a new repository.
        return newInstance((DataStore) this.dataStoreProvider.get());
    }
}

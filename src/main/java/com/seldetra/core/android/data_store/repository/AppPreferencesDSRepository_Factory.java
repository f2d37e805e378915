/*
 * Builds AppPreferencesDSRepository instances for dependency injection: create wraps a provider of
 * the DataStore, and get fetches the store from it and hands it to newInstance, which calls the
 * repository constructor. newInstance can also be used directly when a DataStore is already at
 * hand.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

public final class AppPreferencesDSRepository_Factory implements Provider {
    private final Provider appPreferencesDataStoreProvider;

    private AppPreferencesDSRepository_Factory(Provider instanceProvider) {
        this.appPreferencesDataStoreProvider = instanceProvider;
    }

    public static AppPreferencesDSRepository_Factory create(Provider instanceProvider) {
        return new AppPreferencesDSRepository_Factory(instanceProvider);
    }

    public static AppPreferencesDSRepository newInstance(DataStore dataStore) {
        return new AppPreferencesDSRepository(dataStore);
    }

    @Override
    public AppPreferencesDSRepository get() {
        // The provider must yield an DataStore, or this cast throws. Every get() builds a new
        // repository.
        return newInstance((DataStore) this.appPreferencesDataStoreProvider.get());
    }
}

/*
 * Builds RemoteConfigDSRepository instances for dependency injection. create wraps a provider of
 * the DataStore; get takes the store from that provider and passes it to newInstance, which runs
 * the constructor. newInstance also serves callers that already hold a DataStore.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

public final class RemoteConfigDSRepository_Factory implements Provider {
    private final Provider remoteConfigDataStoreProvider;

    private RemoteConfigDSRepository_Factory(Provider instanceProvider) {
        this.remoteConfigDataStoreProvider = instanceProvider;
    }

    public static RemoteConfigDSRepository_Factory create(Provider instanceProvider) {
        return new RemoteConfigDSRepository_Factory(instanceProvider);
    }

    public static RemoteConfigDSRepository newInstance(DataStore dataStore) {
        return new RemoteConfigDSRepository(dataStore);
    }

    @Override
    public RemoteConfigDSRepository get() {
        // The provider must yield an DataStore, or the cast throws. No repository is reused between
        // calls.
        return newInstance((DataStore) this.remoteConfigDataStoreProvider.get());
    }
}

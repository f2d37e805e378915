/*
 * Builds VersionInfoDSRepository instances for dependency injection. create keeps a provider of
 * the DataStore; get reads the store from it and gives it to newInstance, which invokes the
 * constructor. newInstance can be called directly whenever a DataStore is already available.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

public final class VersionInfoDSRepository_Factory implements Provider {
    private final Provider versionInfoDataStoreProvider;

    private VersionInfoDSRepository_Factory(Provider instanceProvider) {
        this.versionInfoDataStoreProvider = instanceProvider;
    }

    public static VersionInfoDSRepository_Factory create(Provider instanceProvider) {
        return new VersionInfoDSRepository_Factory(instanceProvider);
    }

    public static VersionInfoDSRepository newInstance(DataStore dataStore) {
        return new VersionInfoDSRepository(dataStore);
    }

    @Override
    public VersionInfoDSRepository get() {
        // The provider must yield an DataStore, or the cast throws. No repository is reused between
        // calls.
        return newInstance((DataStore) this.versionInfoDataStoreProvider.get());
    }
}

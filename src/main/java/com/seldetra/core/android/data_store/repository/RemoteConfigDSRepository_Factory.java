package com.seldetra.core.android.data_store.repository;

import R2.h_2;

import vd.c_2;

public final class RemoteConfigDSRepository_Factory implements c_2 {
    private final c_2 remoteConfigDataStoreProvider;

    private RemoteConfigDSRepository_Factory(c_2 instanceProvider) {
        this.remoteConfigDataStoreProvider = instanceProvider;
    }

    public static RemoteConfigDSRepository_Factory create(c_2 instanceProvider) {
        return new RemoteConfigDSRepository_Factory(instanceProvider);
    }

    /**
     * Wraps the given store in a new repository on every call.
     */
    public static RemoteConfigDSRepository newInstance(h_2 dataStore) {
        return new RemoteConfigDSRepository(dataStore);
    }

    @Override
    public RemoteConfigDSRepository get() {
        // The provider must yield an h_2, or the cast throws. No repository is reused between
        // calls.
        return newInstance((h_2) this.remoteConfigDataStoreProvider.get());
    }
}

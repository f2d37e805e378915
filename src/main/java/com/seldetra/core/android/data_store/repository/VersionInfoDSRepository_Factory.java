package com.seldetra.core.android.data_store.repository;

import R2.h_2;

import vd.c_2;

public final class VersionInfoDSRepository_Factory implements c_2 {
    private final c_2 versionInfoDataStoreProvider;

    private VersionInfoDSRepository_Factory(c_2 instanceProvider) {
        this.versionInfoDataStoreProvider = instanceProvider;
    }

    public static VersionInfoDSRepository_Factory create(c_2 instanceProvider) {
        return new VersionInfoDSRepository_Factory(instanceProvider);
    }

    /**
     * Wraps the given store in a new repository on every call.
     */
    public static VersionInfoDSRepository newInstance(h_2 dataStore) {
        return new VersionInfoDSRepository(dataStore);
    }

    @Override
    public VersionInfoDSRepository get() {
        // The provider must yield an h_2, or the cast throws. No repository is reused between
        // calls.
        return newInstance((h_2) this.versionInfoDataStoreProvider.get());
    }
}

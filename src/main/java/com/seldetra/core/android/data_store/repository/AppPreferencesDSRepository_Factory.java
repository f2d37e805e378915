package com.seldetra.core.android.data_store.repository;

import R2.h_2;

import vd.c_2;

public final class AppPreferencesDSRepository_Factory implements c_2 {
    private final c_2 appPreferencesDataStoreProvider;

    private AppPreferencesDSRepository_Factory(c_2 instanceProvider) {
        this.appPreferencesDataStoreProvider = instanceProvider;
    }

    public static AppPreferencesDSRepository_Factory create(c_2 instanceProvider) {
        return new AppPreferencesDSRepository_Factory(instanceProvider);
    }

    /**
     * Wraps the given store in a new repository on every call.
     */
    public static AppPreferencesDSRepository newInstance(h_2 dataStore) {
        return new AppPreferencesDSRepository(dataStore);
    }

    @Override
    public AppPreferencesDSRepository get() {
        // The provider must yield an h_2, or this cast throws. Every get() builds a new
        // repository.
        return newInstance((h_2) this.appPreferencesDataStoreProvider.get());
    }
}

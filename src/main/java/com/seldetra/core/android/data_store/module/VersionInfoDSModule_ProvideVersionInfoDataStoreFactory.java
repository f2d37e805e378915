package com.seldetra.core.android.data_store.module;

import A8.I4_2;

import R2.h_2;

import android.content.Context;

import vd.c_2;

/**
 * Builds the version info store from a Context provider. Instances come only through create.
 */
public final class VersionInfoDSModule_ProvideVersionInfoDataStoreFactory implements c_2 {
    private final c_2 contextProvider;

    private VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(c_2 instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static VersionInfoDSModule_ProvideVersionInfoDataStoreFactory create(c_2 instanceProvider) {
        return new VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(instanceProvider);
    }

    /**
     * The module's store passes through I4_2.c before it is returned.
     */
    public static h_2 provideVersionInfoDataStore(Context context) {
        h_2 dataStore = VersionInfoDSModule.INSTANCE.provideVersionInfoDataStore(context);
        I4_2.c(dataStore);
        return dataStore;
    }

    @Override
    public h_2 get() {
        // Every get() fetches a Context and calls the module again, with nothing cached. A
        // non-Context value throws ClassCastException.
        return provideVersionInfoDataStore((Context) this.contextProvider.get());
    }
}

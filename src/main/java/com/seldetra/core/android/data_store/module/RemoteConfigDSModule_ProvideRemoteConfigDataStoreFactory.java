package com.seldetra.core.android.data_store.module;

import A8.I4_2;

import R2.h_2;

import android.content.Context;

import vd.c_2;

/**
 * Builds the remote config store from a Context provider. Instances come only through create.
 */
public final class RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory implements c_2 {
    private final c_2 contextProvider;

    private RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory(c_2 instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory create(c_2 instanceProvider) {
        return new RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory(instanceProvider);
    }

    /**
     * Returns the module's store after passing it to I4_2.c.
     */
    public static h_2 provideRemoteConfigDataStore(Context context) {
        h_2 dataStore = RemoteConfigDSModule.INSTANCE.provideRemoteConfigDataStore(context);
        I4_2.c(dataStore);
        return dataStore;
    }

    @Override
    public h_2 get() {
        // Every get() fetches a Context and calls the module again, with nothing cached. A
        // non-Context value throws ClassCastException.
        return provideRemoteConfigDataStore((Context) this.contextProvider.get());
    }
}

package com.seldetra.core.android.data_store.module;

import A8.I4_2;

import R2.h_2;

import android.content.Context;

import vd.c_2;

/**
 * Builds the user consent store from a Context provider. Instances come only through create.
 */
public final class UserConsentDSModule_ProvideUserConsentDataStoreFactory implements c_2 {
    private final c_2 contextProvider;

    private UserConsentDSModule_ProvideUserConsentDataStoreFactory(c_2 instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static UserConsentDSModule_ProvideUserConsentDataStoreFactory create(c_2 instanceProvider) {
        return new UserConsentDSModule_ProvideUserConsentDataStoreFactory(instanceProvider);
    }

    /**
     * The module's store passes through I4_2.c before it is returned.
     */
    public static h_2 provideUserConsentDataStore(Context context) {
        h_2 dataStore = UserConsentDSModule.INSTANCE.provideUserConsentDataStore(context);
        I4_2.c(dataStore);
        return dataStore;
    }

    @Override
    public h_2 get() {
        // Every get() fetches a Context and calls the module again, with nothing cached. A
        // non-Context value throws ClassCastException.
        return provideUserConsentDataStore((Context) this.contextProvider.get());
    }
}

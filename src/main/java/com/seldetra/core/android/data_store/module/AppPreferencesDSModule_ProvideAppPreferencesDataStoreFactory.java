package com.seldetra.core.android.data_store.module;

import A8.I4_2;

import R2.h_2;

import android.content.Context;

import vd.c_2;

/**
 * Builds the app preferences store from a Context provider. Instances come only through create.
 */
public final class AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory implements c_2 {
    private final c_2 contextProvider;

    private AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(c_2 instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory create(c_2 instanceProvider) {
        return new AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(instanceProvider);
    }

    /**
     * The module result is passed to I4_2.c before it is returned.
     */
    public static h_2 provideAppPreferencesDataStore(Context context) {
        h_2 dataStore = AppPreferencesDSModule.INSTANCE.provideAppPreferencesDataStore(context);
        I4_2.c(dataStore);
        return dataStore;
    }

    @Override
    public h_2 get() {
        // Each get() asks the provider for a Context, which must be one, and calls the module
        // anew. Nothing is cached here.
        return provideAppPreferencesDataStore((Context) this.contextProvider.get());
    }
}

/*
 * Supplies the app preferences DataStore for dependency injection by delegating to the
 * AppPreferencesDSModule singleton. get pulls a Context from the wrapped provider and hands it to
 * the static provide method, which can also be called directly. Instances come only from create,
 * since the constructor is private.
 */
package com.seldetra.core.android.data_store.module;

import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory implements Provider {
    private final Provider contextProvider;

    private AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(Provider instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory create(Provider instanceProvider) {
        return new AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(instanceProvider);
    }

    /**
     * The module result is passed to Preconditions.c before it is returned.
     */
    public static DataStore provideAppPreferencesDataStore(Context context) {
        DataStore dataStore = AppPreferencesDSModule.INSTANCE.provideAppPreferencesDataStore(context);
        // checkNotNullFromProvides throws a NullPointerException if the module returned null, so a
        // null store never reaches the injection graph.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        // Nothing is cached here: each call fetches the Context again and asks the module again.
        return provideAppPreferencesDataStore((Context) this.contextProvider.get());
    }
}

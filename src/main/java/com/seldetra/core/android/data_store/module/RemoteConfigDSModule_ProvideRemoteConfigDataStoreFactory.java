/*
 * Supplies the remote config DataStore for dependency injection by delegating to the
 * RemoteConfigDSModule singleton. get takes a Context from the wrapped provider and passes it to
 * the static provide method, which callers holding a Context can also use directly. create is the
 * only way to build an instance.
 */
package com.seldetra.core.android.data_store.module;

import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;

import android.content.Context;

import javax.inject.Provider;

public final class RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory implements Provider {
    private final Provider contextProvider;

    private RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory(Provider instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory create(Provider instanceProvider) {
        return new RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory(instanceProvider);
    }

    /**
     * Returns the module's store after passing it to Preconditions.c.
     */
    public static DataStore provideRemoteConfigDataStore(Context context) {
        DataStore dataStore = RemoteConfigDSModule.INSTANCE.provideRemoteConfigDataStore(context);
        // Throws a NullPointerException when the module yields null, so callers never receive a
        // null store.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        // Each call fetches a fresh Context and invokes the module again; no result is kept.
        return provideRemoteConfigDataStore((Context) this.contextProvider.get());
    }
}

/*
 * Supplies the version info DataStore for dependency injection through the VersionInfoDSModule
 * singleton. get obtains a Context from the wrapped provider and passes it to the static provide
 * method, which may also be called directly. Instances are built only by create, because the
 * constructor is private.
 */
package com.seldetra.core.android.data_store.module;

import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;

import android.content.Context;

import javax.inject.Provider;

public final class VersionInfoDSModule_ProvideVersionInfoDataStoreFactory implements Provider {
    private final Provider contextProvider;

    private VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(Provider instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static VersionInfoDSModule_ProvideVersionInfoDataStoreFactory create(Provider instanceProvider) {
        return new VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(instanceProvider);
    }

    /**
     * The module's store passes through Preconditions.c before it is returned.
     */
    public static DataStore provideVersionInfoDataStore(Context context) {
        DataStore dataStore = VersionInfoDSModule.INSTANCE.provideVersionInfoDataStore(context);
        // Fails with a NullPointerException if the module returns null, keeping null out of the
        // injection graph.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        // Each call requests the Context and the module's store anew; nothing is cached.
        return provideVersionInfoDataStore((Context) this.contextProvider.get());
    }
}

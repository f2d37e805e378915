/*
 * Supplies the user consent DataStore for dependency injection through the UserConsentDSModule
 * singleton. get asks the wrapped provider for a Context and forwards it to the static provide
 * method, which is also usable on its own. The private constructor leaves create as the only entry
 * point.
 */
package com.seldetra.core.android.data_store.module;

import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;

import android.content.Context;

import javax.inject.Provider;

public final class UserConsentDSModule_ProvideUserConsentDataStoreFactory implements Provider {
    private final Provider contextProvider;

    private UserConsentDSModule_ProvideUserConsentDataStoreFactory(Provider instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static UserConsentDSModule_ProvideUserConsentDataStoreFactory create(Provider instanceProvider) {
        return new UserConsentDSModule_ProvideUserConsentDataStoreFactory(instanceProvider);
    }

    /**
     * The module's store passes through Preconditions.c before it is returned.
     */
    public static DataStore provideUserConsentDataStore(Context context) {
        DataStore dataStore = UserConsentDSModule.INSTANCE.provideUserConsentDataStore(context);
        // A null result from the module raises a NullPointerException here instead of being
        // injected.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        // The Context is fetched and the module called again on every call; this factory stores
        // nothing.
        return provideUserConsentDataStore((Context) this.contextProvider.get());
    }
}

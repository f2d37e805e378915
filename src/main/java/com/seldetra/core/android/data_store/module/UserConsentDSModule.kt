/*
 * Creates the user_consent preferences DataStore through PreferenceDataStoreFactory, under the
 * UserConsentDataStore qualifier. A CorruptionException while reading is handled by
 * handleCorruption, whose empty preferences overwrite the file.
 */
package com.seldetra.core.android.data_store.module

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Provides
import javax.inject.Singleton

/**
 * The "user_consent" preferences DataStore; a corrupt file is replaced by empty preferences.
 */
object UserConsentDSModule {

    /**
     * Because of the qualifier, only injection points that carry UserConsentDataStore receive this
     * store. Singleton scope keeps a single instance for the file.
     */
    @Provides
    @Singleton
    @UserConsentDataStore
    fun provideUserConsentDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(::handleCorruption),
            produceFile = { context.preferencesDataStoreFile("user_consent") }
        )

    /**
     * Returns empty preferences whatever the exception says, so any consent previously recorded is
     * lost.
     */
    fun handleCorruption(e: CorruptionException): Preferences = emptyPreferences()
}

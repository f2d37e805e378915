/*
 * Creates the version_info preferences DataStore through PreferenceDataStoreFactory. When reading
 * fails with a CorruptionException, handleCorruption's empty preferences are written in place of
 * the damaged file.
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
 * The "version_info" preferences DataStore; a corrupt file is replaced by empty preferences.
 */
object VersionInfoDSModule {

    /**
     * Singleton scope matters because DataStore permits only one active instance per file in a
     * process.
     */
    @Provides
    @Singleton
    fun provideVersionInfoDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(::handleCorruption),
            produceFile = { context.preferencesDataStoreFile("version_info") }
        )

    /**
     * Discards the exception, so all stored version data is lost and reads restart from empty.
     */
    fun handleCorruption(e: CorruptionException): Preferences = emptyPreferences()
}

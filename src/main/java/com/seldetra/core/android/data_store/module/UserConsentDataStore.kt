package com.seldetra.core.android.data_store.module

import javax.inject.Qualifier

/**
 * Marks the consent preferences DataStore.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserConsentDataStore

/*
 * Stores the user's consent choices as boolean preferences in a DataStore and reads them back
 * either as live flows or as a one-time snapshot. Each key in PreferencesKeys backs one Flow
 * property, which maps every emission of dataStore.data to that key's value. A key that was never
 * written reads as false. getUserConsent reads the current preferences once and builds a
 * UserConsent from those keys. The single setters each write one key in their own edit, while
 * setConsentStatus writes all ten keys in one edit.
 */
package com.seldetra.core.android.data_store.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.seldetra.core.android.data_store.module.UserConsentDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * This class is used to store the consent status on the data store
 * for use it in other analytics/push providers
 * @param dataStore the data store class to use to store/retrieve the data
 *
 */
class UserConsentDSRepository(
    @UserConsentDataStore private val dataStore: DataStore<Preferences>,
) {
    /**
     * The key strings are the identifiers saved on disk. If a string is renamed, choices saved
     * under the old name read as absent, and so as false.
     */
    object PreferencesKeys {
        val ACCEPTED_ALL = booleanPreferencesKey("consent_all_accepted")

        /**
         * getUserConsent reads this key inverted: allowEssential is its negation. This is the only
         * key read that way.
         */
        val DENY_ALL = booleanPreferencesKey("consent_deny_all")
        val ACCEPTED_ALL_FUNCTIONAL = booleanPreferencesKey("consent_all_functional")
        val ACCEPTED_ALL_MARKETING = booleanPreferencesKey("consent_all_marketing")

        /**
         * There is one key per provider. Constant names and stored strings do not always match:
         * for example, ACCEPTED_GOOGLE_APPSFLYER is stored as "consent_appsflyer".
         */
        val ACCEPTED_BUGSNAG = booleanPreferencesKey("consent_bugsnag")
        val ACCEPTED_FACEBOOK = booleanPreferencesKey("consent_facebook")
        val ACCEPTED_GOOGLE_ANALYTICS = booleanPreferencesKey("consent_google_analytics")
        val ACCEPTED_GOOGLE_APPSFLYER = booleanPreferencesKey("consent_appsflyer")
        val ACCEPTED_MIXPANEL = booleanPreferencesKey("consent_mixpanel")
        val ACCEPTED_SELROTIA = booleanPreferencesKey("consent_selrotia")
    }

    /**
     * Each flow re-emits whenever any key in the store changes, not only its own key. Collectors
     * can therefore receive the same Boolean several times in a row. A missing key maps to false.
     */
    val consentAcceptedAll: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_ALL] ?: false
        }
    val consentDenyAll: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.DENY_ALL] ?: false
        }
    val consentAcceptedAllFunctional: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_ALL_FUNCTIONAL] ?: false
        }
    val consentAcceptedAllMarketing: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_ALL_MARKETING] ?: false
        }

    /**
     * The per-service flows follow the same pattern: each maps one provider key and defaults to
     * false.
     */
    val consentAcceptedBugsnag: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_BUGSNAG] ?: false
        }
    val consentAcceptedFacebook: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_FACEBOOK] ?: false
        }
    val consentAcceptedGoogleAnalytics: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_GOOGLE_ANALYTICS] ?: false
        }
    val consentAcceptedGoogleAppsflyer: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_GOOGLE_APPSFLYER] ?: false
        }
    val consentAcceptedMixpanel: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_MIXPANEL] ?: false
        }
    val consentAcceptedSelrotia: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.ACCEPTED_SELROTIA] ?: false
        }


    /**
     * The choices as stored now, one per toggle of the consent sheet. Essential services have no
     * key of their own: they count as allowed unless everything was denied.
     */
    data class UserConsent(
        val allowEssential: Boolean,
        val allowFunctional: Boolean,
        val allowMarketing: Boolean,
        val allowBugSnag: Boolean,
        val allowFacebook: Boolean,
        val allowGoogle: Boolean,
        val allowAppsFlyer: Boolean,
        val allowMixpanel: Boolean,
        val allowSelrotia: Boolean,
    )

    /**
     * Uses first() to suspend until the store delivers its current contents once. The returned
     * value is a snapshot and does not track later edits. Example: an empty store gives
     * allowEssential true and every other field false. A store with only DENY_ALL set to true
     * gives all nine fields false.
     */
    suspend fun getUserConsent(): UserConsent {
        val preferences = dataStore.data.first()
        return UserConsent(
            allowEssential = !(preferences[PreferencesKeys.DENY_ALL] ?: false),
            allowFunctional = preferences[PreferencesKeys.ACCEPTED_ALL_FUNCTIONAL] ?: false,
            allowMarketing = preferences[PreferencesKeys.ACCEPTED_ALL_MARKETING] ?: false,
            allowBugSnag = preferences[PreferencesKeys.ACCEPTED_BUGSNAG] ?: false,
            allowFacebook = preferences[PreferencesKeys.ACCEPTED_FACEBOOK] ?: false,
            allowGoogle = preferences[PreferencesKeys.ACCEPTED_GOOGLE_ANALYTICS] ?: false,
            allowAppsFlyer = preferences[PreferencesKeys.ACCEPTED_GOOGLE_APPSFLYER] ?: false,
            allowMixpanel = preferences[PreferencesKeys.ACCEPTED_MIXPANEL] ?: false,
            allowSelrotia = preferences[PreferencesKeys.ACCEPTED_SELROTIA] ?: false,
        )
    }

    /**
     * Each single setter runs its own edit transaction. Calling several in a row commits them one
     * after another, so collectors may observe mixed intermediate states. Use setConsentStatus
     * when the whole set must change together.
     */
    suspend fun setAcceptedAll(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_ALL] = status }
    }

    /**
     * Writing false here makes allowEssential read true again. The other keys are left unchanged.
     */
    suspend fun setDenyAll(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.DENY_ALL] = status }
    }

    suspend fun setAcceptedAllFunctional(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_ALL_FUNCTIONAL] = status }
    }

    suspend fun setAcceptedAllMarketing(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_ALL_MARKETING] = status }
    }

    suspend fun setAcceptedBugsnag(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_BUGSNAG] = status }
    }

    suspend fun setAcceptedFacebook(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_FACEBOOK] = status }
    }

    suspend fun setAcceptedGoogleAnalytics(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_GOOGLE_ANALYTICS] = status }
    }

    suspend fun setAcceptedGoogleAppsflyer(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_GOOGLE_APPSFLYER] = status }
    }

    suspend fun setAcceptedMixpanel(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_MIXPANEL] = status }
    }

    suspend fun setAcceptedSelrotia(status: Boolean) {
        dataStore.edit { preferences -> preferences[PreferencesKeys.ACCEPTED_SELROTIA] = status }
    }

    /**
     * Stores every key exactly as passed, so no key falls back to the false default afterwards.
     * Nothing here keeps acceptedAll, denyAll and the per-service flags consistent with each
     * other.
     */
    suspend fun setConsentStatus(
        acceptedAll: Boolean,
        denyAll: Boolean,
        acceptedAllFunctional: Boolean,
        acceptedAllMarketing: Boolean,
        acceptedBugsnag: Boolean,
        acceptedFacebook: Boolean,
        acceptedGoogleAnalytics: Boolean,
        acceptedGoogleAppsflyer: Boolean,
        acceptedMixpanel: Boolean,
        acceptedSelrotia: Boolean
    ) {
        // All assignments run inside one edit block, which DataStore commits atomically. Observers
        // see a single new Preferences containing every value. If the write fails, the call throws
        // and the previous values remain.
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.ACCEPTED_ALL] = acceptedAll
            preferences[PreferencesKeys.DENY_ALL] = denyAll
            preferences[PreferencesKeys.ACCEPTED_ALL_FUNCTIONAL] = acceptedAllFunctional
            preferences[PreferencesKeys.ACCEPTED_ALL_MARKETING] = acceptedAllMarketing

            preferences[PreferencesKeys.ACCEPTED_BUGSNAG] = acceptedBugsnag
            preferences[PreferencesKeys.ACCEPTED_FACEBOOK] = acceptedFacebook
            preferences[PreferencesKeys.ACCEPTED_GOOGLE_ANALYTICS] = acceptedGoogleAnalytics
            preferences[PreferencesKeys.ACCEPTED_GOOGLE_APPSFLYER] = acceptedGoogleAppsflyer
            preferences[PreferencesKeys.ACCEPTED_MIXPANEL] = acceptedMixpanel
            preferences[PreferencesKeys.ACCEPTED_SELROTIA] = acceptedSelrotia
        }
    }
}

/*
 * Sets a Boolean preference named key to value in the given MutablePreferences, replacing any
 * earlier entry.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SetBooleanPrefAction(val key: String, val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[booleanPreferencesKey(key)] = value
    }
}

/*
 * Sets a Long preference named key to value in the given MutablePreferences, replacing any earlier
 * entry.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetLongPrefAction(val key: String, val value: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[longPreferencesKey(key)] = value
    }
}

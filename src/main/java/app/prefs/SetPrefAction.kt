/*
 * Deletes one entry from a MutablePreferences by building a typed key from the stored name, so the
 * removal targets the chosen value type.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

// Removes the preference stored under key; kind selects the key type.
class SetPrefAction(val kind: Int, val key: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Kinds 0 to 3 select Boolean, Int, Long and String keys, and every other kind, negatives
        // included, removes a string-set key.
        when (kind) {
            0 -> prefs.remove(booleanPreferencesKey(key))
            1 -> prefs.remove(intPreferencesKey(key))
            2 -> prefs.remove(longPreferencesKey(key))
            3 -> prefs.remove(stringPreferencesKey(key))
            else -> prefs.remove(stringSetPreferencesKey(key))
        }
    }
}

package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted preferences snapshot to the value stored under [key] and passes it
 * downstream. [caseIndex] selects the key type: 0 Boolean, 1 Int, 2 Long, 3 String,
 * otherwise a string set.
 */
public class KeyMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        // Each emission from the store's data flow is a Preferences snapshot; any other type
        // throws up to ValueReader's catch.
        val preferences = value as Preferences
        // The caseIndex mapping must stay in step with ValueReader's casts.
        val storedValue = when (caseIndex) {
            0 -> preferences[booleanPreferencesKey(key)]
            1 -> preferences[intPreferencesKey(key)]
            2 -> preferences[longPreferencesKey(key)]
            3 -> preferences[stringPreferencesKey(key)]
            else -> preferences[stringSetPreferencesKey(key)]
        }
        // Null is also emitted for a missing key, so the reader's first() completes on the first
        // snapshot instead of waiting.
        downstream.emit(storedValue)
    }
}

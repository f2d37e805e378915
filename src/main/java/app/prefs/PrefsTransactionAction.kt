/*
 * Runs one suspending step chosen by kind. Kinds 0, 1 and 3 write value2 under a key from value
 * into the MutablePreferences argument, and kind 2 reads two Compose boolean states and may clear
 * the owner. Any other kind launches two SyncBlock coroutines in the argument scope. Each cast
 * assumes the argument and fields match the kind, so a mismatch throws ClassCastException.
 */
package app.prefs

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.settings.SettingsViewModel
import app.source.SyncSource
import app.sync.SyncBlock
import app.sync.SyncTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * receiver stays null unless the secondary constructor ran, so kind 2 works only on instances
 * built that way.
 */
class PrefsTransactionAction(val value: Any?, val value2: Any?, val kind: Int) : suspend (Any?) -> Any? {
    private var receiver: Any? = null

    constructor(owner: SettingsViewModel, value: MutableState<Boolean>, value2: MutableState<Boolean>) : this(value, value2, 2) {
        receiver = owner
    }

    override suspend fun invoke(scope: Any?): Any? {
        /*
         *  0 put string value        (scope = MutablePreferences)
         *  1 put string set value    (scope = MutablePreferences)
         *  2 latch / clear owner     (receiver = SettingsViewModel)
         *  3 put long value by key   (scope = MutablePreferences)
         *  4 launch two undispatched children (scope = CoroutineScope)
         */
        when (kind) {
            0 -> (scope as MutablePreferences)[stringPreferencesKey(value as String)] = value2 as String
            1 -> (scope as MutablePreferences)[stringSetPreferencesKey(value as String)] = value2 as Set<String>
            2 -> {
                val clearDone = value2 as MutableState<Boolean>
                // Calling with value true and then with value false first sets clearDone and then
                // clears the owner; clearDone is never reset here, so each later false call clears
                // again.
                if ((value as MutableState<Boolean>).value) {
                    clearDone.value = true
                } else if (clearDone.value) {
                    SettingsViewModel.clear(receiver as SettingsViewModel)
                }
            }
            3 -> (scope as MutablePreferences)[value as Preferences.Key<Long>] = value2 as Long
            else -> {
                scope as CoroutineScope
                val source = value as SyncSource
                val target = value2 as SyncTarget
                // With UNDISPATCHED, each child runs in the caller until it first suspends, so
                // block 1 starts before block 2, and only the second Job is returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = SyncBlock(source, target, 1))
                return scope.launch(start = CoroutineStart.UNDISPATCHED, block = SyncBlock(source, target, 2))
            }
        }
        return Unit
    }
}

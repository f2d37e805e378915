package app.prefs

import B0.e0_2
import V2.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import s1.w_2
import x0.D_2
import x0.E_2
import x0.f0_2
import app.checkout.compose.w5_2

class SettingEmitter(
    private val _type: Int,
    private val prefs: Any,
    private val key: Any,
    private val defaultValue: Any,
) {

    // Types 0..4 each build the scoped key name and hand the matching typed key to the preferences.
    internal suspend fun applyTo(preferences: b_2) {
        // The casts throw ClassCastException unless prefs is Preferences, key a SettingKey and
        // defaultValue a String, which then scopes the key name.
        val name = (prefs as Preferences).scopedKeyName((key as SettingKey).keyName(), defaultValue as String)
        when (_type) {
            0 -> preferences.d(w5_2.d(name))
            1 -> preferences.d(w5_2.b(name))
            2 -> preferences.d(w5_2.c(name))
            // Every _type outside 0..3 falls through to the last branch.
            3 -> preferences.d(w5_2.a(name))
            else -> preferences.d(w5_2.e(name))
        }
    }

    // Type 5 starts two undispatched coroutines in the given scope.
    internal fun launchInto(scope: CoroutineScope) {
        val owner = prefs as w_2
        // UNDISPATCHED runs each block on the caller's thread until its first suspension, so the
        // first block starts before the second is launched.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = D_2(owner, key as f0_2, null, 0))
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = E_2(owner, defaultValue as e0_2, null, 0))
    }
}

package app.prefs

import app.checkout.compose.x5_2

class TypedValueLoader(
    private val prefs: Preferences,
    private val prefsName: String,
) {

    // Edits the data store once per setting key, using the key builder of the key's value type.
    // Any failure stops the loop silently.
    internal suspend fun load() {
        try {
            for (key in SettingKey.values()) {
                // Ordinals follow SettingKey declaration order, so reordering entries changes
                // their types, and an unmapped ordinal ends the loop at that key.
                val type = when (key.ordinal) {
                    0, 3 -> ValueType.BOOLEAN
                    1, 4, 6, 7, 8, 9, 11, 12 -> ValueType.STRING
                    2 -> ValueType.LONG
                    5 -> ValueType.INT
                    10 -> ValueType.SET_STRING
                    else -> throw NoWhenBranchMatchedException()
                }
                // The ValueType position picks the same-numbered branch in SettingEmitter.applyTo.
                val variant = when (val ordinal = type.ordinal) {
                    0, 1, 2, 3, 4 -> ordinal
                    else -> throw NoWhenBranchMatchedException()
                }
                val emitter = SettingEmitter(variant, prefs, key, prefsName)
                x5_2.a(prefs.dataStore(prefs.context), emitter::applyTo)
            }
        } catch (_: Exception) {
        }
    }
}

/*
 * Chooses the pager's target height from the measured height, then the saved height, then a 16:9
 * box at screen width, and always marks the pager ready to show.
 */
package app.cms.pager

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

fun resolveFallbackHeight(
    currentHeight: MutableState<Int>,
    targetHeight: MutableState<Int>,
    prefs: SharedPreferences,
    key: String,
    cachedHeight: MutableState<Int>,
    appContext: Context,
    readyToShow: MutableState<Boolean>
) {
    if (currentHeight.value <= 0) {
        if (cachedHeight.value <= 0) {
            // A 1080-pixel-wide screen gives 1080 * 9 / 16 = 607, since integer division drops the
            // half.
            targetHeight.value = appContext.resources.displayMetrics.widthPixels * 9 / 16
        } else {
            targetHeight.value = cachedHeight.value
        }
    } else {
        targetHeight.value = currentHeight.value
        // Only a measured height is saved, under the key loadCachedHeight reads.
        prefs.edit().putInt("height_$key", currentHeight.value).apply()
    }
    readyToShow.value = true
}

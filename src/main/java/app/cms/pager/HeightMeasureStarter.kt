/*
 * Starts image measurement on the IO dispatcher unless the pager is already ready to show, such as
 * after loadCachedHeight found a saved height.
 */
package app.cms.pager

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.state.HeightCache
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.startHeightMeasure(
    imageUrls: List<String>,
    appContext: Context,
    imageLoader: ImageLoader,
    heightCache: HeightCache,
    currentHeight: MutableState<Int>,
    targetHeight: MutableState<Int>,
    prefs: SharedPreferences,
    key: String,
    cachedHeight: MutableState<Int>,
    readyToShow: MutableState<Boolean>
) {
    // Checked once at launch time, so a flag set afterwards does not stop a running measurement.
    if (!readyToShow.value) {
        // The job is not returned, so it ends only on completion or when this scope is cancelled.
        launch(Dispatchers.IO) {
            measureImageHeights(imageUrls, appContext, imageLoader, heightCache, currentHeight, targetHeight, prefs, key, cachedHeight, readyToShow)
        }
    }
}

/*
 * Restores a saved page height before any measuring, and starts the two observers that feed a
 * pager's data.
 */
package app.cms.pager

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.cache.CacheStore
import app.events.EventSource
import app.tasks.SettingsStore
import app.ui2.ImageUrlSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun loadCachedHeight(
    cachedHeight: MutableState<Int>,
    prefs: SharedPreferences,
    key: String,
    currentHeight: MutableState<Int>,
    readyToShow: MutableState<Boolean>
) {
    // A result of 0 means nothing was saved for this key, so currentHeight and readyToShow are
    // left alone and measuring goes ahead.
    val cached = prefs.getInt("height_$key", 0)
    cachedHeight.value = cached
    if (cachedHeight.value > 0) {
        currentHeight.value = cachedHeight.value
        // Setting this makes startHeightMeasure skip measuring.
        readyToShow.value = true
    }
}

// Starts both observers; the job of the second one is returned.
fun CoroutineScope.loadPageHeights(
    urls: EventSource,
    imageLoader: CacheStore,
    loadedPages: SettingsStore,
    heightCache: ImageUrlSource
): Job {
    // Not returned, so this observer stops only when the scope is cancelled.
    launch {
        syncLoadedPages(urls, imageLoader, loadedPages)
    }
    return launch {
        syncHeightCache(urls, heightCache)
    }
}

/*
 * Loads each image one at a time, in list order, at its original size through Coil. It scales each
 * height to the screen width and stores it by list index in the height cache. The tallest result
 * goes into currentHeight. After the loop, it switches to the main thread so resolveFallbackHeight
 * can set the final height.
 */
package app.cms.pager

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.state.HeightCache
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun measureImageHeights(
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
    // The cache key is the URL's position in the list, so reordering the URLs changes which height
    // each index holds.
    imageUrls.forEachIndexed { index, url ->
        val imageRequest = ImageRequest.Builder(appContext)
            .data(url)
            .size(Size.ORIGINAL)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .build()
        try {
            val drawable = imageLoader.execute(imageRequest).drawable

            drawable?.let {
                val screenWidth = appContext.resources.displayMetrics.widthPixels
                val imgWidth = it.intrinsicWidth
                val imgHeight = it.intrinsicHeight
                if (imgWidth > 0 && imgHeight > 0) {
                    // Keeps the aspect ratio at full screen width: a 2000×1500 image on a
                    // 1080-pixel screen gives 1080 * 1500 / 2000 = 810.
                    val scaledHeight = screenWidth * imgHeight / imgWidth
                    heightCache.put(index, scaledHeight)
                    // Heights only grow, so the pager fits the tallest image.
                    if (scaledHeight > currentHeight.value) {
                        currentHeight.value = scaledHeight
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the loop instead of being swallowed by the catch
            // below.
            throw e
        } catch (e: Exception) {
            // An image that fails to load is skipped.
        }
    }

    // Runs even when every image failed, leaving currentHeight unchanged so the fallback rules
    // decide.
    withContext(Dispatchers.Main) {
        resolveFallbackHeight(currentHeight, targetHeight, prefs, key, cachedHeight, appContext, readyToShow)
    }
}

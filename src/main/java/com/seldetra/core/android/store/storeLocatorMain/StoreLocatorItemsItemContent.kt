/*
 * Renders one store row of a lazy list by index as a padded card with rounded corners, filled with
 * the given ARGB colour. Taps go through a StoreLocatorSelectionHandler, which forwards the store
 * with the current filter flag. Rows are drawn only while there are no autocomplete predictions.
 * Once predictions exist, each call emits nothing.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.LazyItemScope
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.seldetra.core.android.store.model.StoreLocatorItems
import coil.ImageLoader

internal class StoreLocatorItemsItemContent(
    private val items: List<StoreLocatorItems>,
    private val predictions: List<AutocompletePrediction>?,
    private val bgCardColor: Long,
    private val onSelectStore: (StoreLocatorItems, isFilterSelection: Boolean) -> Unit,
    private val isFilterSelection: Boolean,
    private val imageLoader: ImageLoader,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit = run {
        // The lookup runs before the predictions check, so an out-of-range index throws even when
        // nothing would be drawn.
        val storeItem = items[index]
        if (predictions.isNullOrEmpty()) {
            StoreLocatorStore(
                Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10))
                    .background(Color(bgCardColor)),
                storeItem,
                imageLoader = imageLoader,
                onSelectStore = remember(onSelectStore, isFilterSelection) {
                    // Keying remember on the callback and the flag keeps one handler instance
                    // across recompositions until either of them changes.
                    StoreLocatorSelectionHandler(
                        onSelectStore = onSelectStore,
                        isFilterSelection = isFilterSelection
                    )
                }
            )
        }
    }
}

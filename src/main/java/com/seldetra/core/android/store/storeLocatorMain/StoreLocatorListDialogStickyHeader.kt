/*
 * Builds the pinned header of the store list: a search field bound to the current term, then one
 * row per autocomplete prediction. Each keystroke goes to onInputSearch, and tapping a prediction
 * row calls onFetchPlace with that prediction. The header holds no state of its own. What it shows
 * changes only when a new instance is built with a new term or prediction list.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.libraries.places.api.model.AutocompletePrediction
import androidx.compose.material3.MaterialTheme
import app.checkout.ui.LabeledFieldBlock

internal class StoreLocatorListDialogStickyHeader(
    private val term: String,
    private val onInputSearch: (String) -> Unit,
    private val predictions: List<AutocompletePrediction>?,
    private val onFetchPlace: (AutocompletePrediction) -> Unit,
) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope, index: Int): Unit = run {
        LabeledFieldBlock(
            Modifier.padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 3.dp).fillMaxWidth(),
            "Search for a place or address",
            term,
            true,
            onInputSearch,
            fontSize = 14.sp,
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) }
        )

        // A null prediction list and an empty one both draw only the search field.
        if (!predictions.isNullOrEmpty()) {
            predictions.forEach {
                Column(Modifier.fillMaxWidth()) {
                    AutocompletePredictionItem(
                        Modifier,
                        it,
                        onFetchPlace
                    )
                    // A divider in the primary colour follows every prediction, including the
                    // last.
                    HorizontalDivider(
                        Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}

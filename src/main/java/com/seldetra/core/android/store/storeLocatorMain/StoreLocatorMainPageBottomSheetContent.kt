/*
 * Fills a bottom sheet with the store list dialog. The filter flag and the predictions are read
 * from Compose State during composition, so a change to either recomposes the sheet. A null store
 * list becomes empty and a null filter flag becomes false. Search text is passed to the view model
 * through onSearchTermChanged. The dialog's expand callback opens the sheet on the given coroutine
 * scope.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class StoreLocatorMainPageBottomSheetContent(
    private val allStores: List<StoreLocatorItems>?,
    private val viewModel: StoreLocatorMainViewModel,
    private val onSelectStore: (StoreLocatorItems, isFilter: Boolean) -> Unit,
    private val onFetchPlace: (AutocompletePrediction) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomState: BottomSheetScaffoldState,
    private val predictions: State<List<AutocompletePrediction>?>,
    private val isFilterSelection: State<Boolean?>,
) {
    companion object {
        fun onSearchTermChanged(viewModel: StoreLocatorMainViewModel, it: String): Unit = run {
            viewModel.onSetSearchTerm(it)
        }
    }

    @Composable
    operator fun invoke(columnScope: ColumnScope): Unit = run {
        val myModifier = Modifier.fillMaxSize()
        // Because of the remember keys, the search lambda is rebuilt only when the view model
        // changes, and the expand lambda only when the scope or the sheet state changes.
        StoreLocatorListDialog(
            myModifier,
            allStores.orEmpty(),
            isFilterSelection.value ?: false,
            predictions.value,
            onSelectStore,
            remember(viewModel) {
                { searchTerm: String -> onSearchTermChanged(viewModel, searchTerm) }
            },
            viewModel.input,
            onFetchPlace,
            remember(coroutineScope, bottomState) {
                { expand: Boolean ->
                    if (expand) coroutineScope.launch {
                        // expand is a suspend function, so it must run in a coroutine. A false
                        // argument launches nothing, so this callback can only open the sheet.
                        bottomState.bottomSheetState.expand()
                    }
                }
            }
        )
    }
}

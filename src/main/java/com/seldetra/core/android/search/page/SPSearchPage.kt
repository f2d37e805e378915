/*
 * Builds the results screen from the view model's paged data and three observed values: input,
 * productCount and selectedStoreName. The typed term stays local and reaches the caller only
 * through onSearchTerm on the keyboard's search action; this page does not reload data itself. The
 * toolbar is a classic view hosted in Compose, and its setup is handed to setupToolbar. Tapping
 * the store line calls onOpenStoreFilter, and tapping a result with a sku calls onProductClick.
 */
package com.seldetra.core.android.search.page

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.search.search.SPSearchViewModel

/**
 * The SearchSpring results screen: toolbar, the search field, the store filter line, the result
 * count and the paged product grid of SPSearchViewModel.data.
 */
@Composable
fun SPSearchPage(
    modifier: Modifier = Modifier,
    viewModel: SPSearchViewModel,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    onSearchTerm: (String) -> Unit,
    setupToolbar: (SSToolbar?) -> Unit,
    onOpenStoreFilter: () -> Unit,
    uiConfig: UIConfig
) {
    // The paged items expose loadState, which drives the progress bar below; reading an index also
    // prompts Paging to load the pages around it.
    val items = viewModel.data.collectAsLazyPagingItems()
    // observeAsState yields null until the LiveData has a value, so the count stays hidden and the
    // store line shows its fallback until then.
    val productCount by viewModel.productCount.observeAsState()
    val storeName by viewModel.selectedStoreName.observeAsState()
    // Keyed on viewModel.input: when input changes, the local term resets to it. Otherwise edits
    // survive recomposition; for example, "shoes" edited to "red shoes" stays until input changes.
    var term by remember(viewModel.input) { mutableStateOf(viewModel.input) }

    Column(modifier = modifier.fillMaxSize()) {
        // The factory builds the toolbar once with ToolbarStyle applied; update then passes that
        // same toolbar instance to setupToolbar.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupToolbar(toolbar) }
        )
        // onSearchTerm receives the local term, which can differ from viewModel.input until the
        // caller acts on it.
        OutlinedTextField(
            value = term,
            onValueChange = { term = it },
            singleLine = true,
            placeholder = { Text("Search on ${uiConfig.appInternalName}") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchTerm(term) }),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // A null store shows "Filter by store", and a store named "Main St" shows "Pickup at Main
        // St".
        Text(
            text = storeName?.let { "Pickup at $it" } ?: "Filter by store",
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { onOpenStoreFilter() }.padding(horizontal = 16.dp)
        )
        // Hidden only while the count is null; a count of 0 still shows "0 results".
        productCount?.let {
            Text(text = "$it results", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        // Only refresh loads show the bar; appending later pages does not.
        if (items.loadState.refresh is LoadState.Loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // Two fixed columns. A null entry, such as a placeholder, draws nothing, and a result
        // without a sku ignores taps.
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
            items(items.itemCount) { index ->
                items[index]?.let { result ->
                    SPSearchResultItem(result) { result.sku?.let(onProductClick) }
                }
            }
        }
    }
}

@Composable
private fun SPSearchResultItem(result: SPResult, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick).padding(8.dp)) {
        // The thumbnail is preferred and the full image is the fallback; if both are null, the
        // image has no model to load.
        AsyncImage(
            model = result.thumbnailImageUrl ?: result.imageUrl,
            contentDescription = result.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        Text(text = result.brand.orEmpty(), fontWeight = FontWeight.Bold)
        Text(text = result.name.orEmpty(), maxLines = 2)
        // final_price wins over price; for example, final_price "19.99" shows "$19.99", and if
        // both are null only "$" shows.
        Text(text = "$" + (result.final_price ?: result.price).orEmpty())
    }
}

/*
 * Draws the autocomplete screen from SPAutocompleteViewModel's LiveData, which it reads as Compose
 * state. The typed term is the view model's input; it is written back through onSetSearchTerm and
 * decides which sections the list shows. Taps do not navigate here. They go out through the
 * callbacks, so the host decides what a search, a product, a category or a history removal does.
 * Row layout is split into SectionTitle, AutocompleteProductItem and CategoryItem.
 */
package com.seldetra.core.android.search.autocomplete

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cms.pager.renderCmsColumns
import coil.compose.AsyncImage
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.product.model.Category

/**
 * The SearchSpring autocomplete screen: toolbar, the search field, and below it either the top CMS
 * block, the search history, the trending terms and the shop's categories (empty field) or the
 * suggestions and products for the typed term.
 */
@Composable
fun SPAutocompletePage(
    modifier: Modifier = Modifier,
    vm: SPAutocompleteViewModel,
    onBackPress: () -> Unit,
    onBarcodeScanner: () -> Unit,
    onSearch: (String) -> Unit,
    configureToolbar: (SSToolbar) -> Unit,
    onProductClick: (SPResult) -> Unit,
    onCategoryClick: (Category) -> Unit,
    categories: List<Category>?,
    onRemoveHistoryTerm: (String) -> Unit,
    uiConfig: UIConfig,
    htmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageListener: CMSPageInterface
) {
    // observeAsState yields null until its LiveData has a value, so each use below treats null as
    // absent or false.
    val isLoading by vm.isLoading.observeAsState()
    val history by vm.searchHistory.observeAsState()
    val trending by vm.trendingQuery.observeAsState()
    val suggestions by vm.suggestion.observeAsState()
    val products by vm.autocompleteProducts.observeAsState()
    val noResultFound by vm.noResultFound.observeAsState()
    val topBlock by vm.topBlockListItem.observeAsState()
    // The same term fills the search field and chooses between the idle sections and the results
    // sections.
    val term = vm.input

    Column(modifier = modifier) {
        // The factory builds the toolbar once with the toolbar theme. update passes it to
        // configureToolbar after creation and whenever update runs again.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> configureToolbar(toolbar) }
        )
        // Clearing sets the term to "", which makes it blank. The list then switches back to the
        // top block, history, trending and categories.
        SearchBarWithButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            query = term,
            hint = "Search on ${uiConfig.appInternalName}",
            onQueryChange = { vm.onSetSearchTerm(it) },
            onClear = { vm.onSetSearchTerm("") },
            onSearch = onSearch,
            enabled = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            showClear = true,
            requestFocus = true
        )
        // A null isLoading hides the bar.
        if (isLoading == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // isBlank also treats whitespace such as "  " as empty, so whitespace alone still
            // shows the idle sections.
            if (term.isBlank()) {
                if (!topBlock.isNullOrEmpty()) {
                    item {
                        renderCmsColumns(
                            modifier = Modifier.fillMaxWidth(),
                            cmsItemList = topBlock,
                            clickableHtmlTextViewListener = htmlTextViewListener,
                            cmspi = cmsPageListener,
                            backgroundColor = Color.Transparent
                        )
                    }
                }
                if (!history.isNullOrEmpty()) {
                    item { SectionTitle("Recent searches") }
                    // history is a delegated property and cannot be smart-cast, so orEmpty()
                    // supplies a non-null list even after the check above.
                    items(history.orEmpty()) { entry ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The term is set before onSearch, so the field shows the
                                    // chosen entry when the search starts.
                                    vm.onSetSearchTerm(entry.bodyText)
                                    onSearch(entry.bodyText)
                                }
                                .padding(start = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = entry.bodyText, modifier = Modifier.weight(1f))
                            // Only reports the term to the host. The row disappears only if
                            // searchHistory later emits a list without it.
                            IconButton(onClick = { onRemoveHistoryTerm(entry.bodyText) }) {
                                Icon(Icons.Filled.Close, contentDescription = "Remove")
                            }
                        }
                    }
                }
                if (!trending.isNullOrEmpty()) {
                    item { SectionTitle("Trending") }
                    // Entries with a null searchQuery get no row.
                    items(trending.orEmpty().filter { it.searchQuery != null }) { query ->
                        val text = query.searchQuery.orEmpty()
                        Text(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // As with history, the field is filled with the trending text
                                    // before the search is reported.
                                    vm.onSetSearchTerm(text)
                                    onSearch(text)
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                    }
                }
                if (!categories.isNullOrEmpty()) {
                    item { SectionTitle("Categories") }
                    // categories is a plain parameter, so after the check above it smart-casts to
                    // a non-null list.
                    items(categories) { category ->
                        CategoryItem(Modifier.fillMaxWidth().height(40.dp), category, onCategoryClick, 16.dp)
                    }
                }
            } else {
                // The message sits above the suggestions and products, which still render if they
                // have items.
                if (noResultFound == true) {
                    item {
                        Text(
                            text = "No results for \"$term\"",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                    }
                }
                // Suggestions with null text are skipped. A tap reports the search without
                // changing the term, so the field keeps what was typed.
                items(suggestions.orEmpty().filter { it.text != null }) { suggestion ->
                    val text = suggestion.text.orEmpty()
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSearch(text) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
                if (!products.isNullOrEmpty()) {
                    item { SectionTitle("Products") }
                    items(products.orEmpty()) { result ->
                        AutocompleteProductItem(result) { onProductClick(result) }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp)
    )
}

@Composable
private fun AutocompleteProductItem(result: SPResult, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail is preferred, and imageUrl is the fallback when it is null.
        AsyncImage(
            model = result.thumbnailImageUrl ?: result.imageUrl,
            contentDescription = result.name,
            modifier = Modifier.size(64.dp)
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = result.brand.orEmpty(), fontWeight = FontWeight.Bold)
            Text(text = result.name.orEmpty(), maxLines = 2)
            // The final price is preferred over the regular price. For example, a final price of
            // 19.99 reads "$19.99", and with both null the line is just "$".
            Text(text = "$" + (result.final_price ?: result.price).orEmpty())
        }
    }
}

/**
 * One category line (AutocompleteCategoryContent); a tap hands the category to click.
 */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    item: Category,
    click: (Category) -> Unit,
    paddingLeft: Dp
) {
    // clickable is chained after the caller's modifier, so the tap covers the sizing given by the
    // caller. The text color is taken from LocalContentColor.
    AutocompleteCategoryContent(modifier.clickable { click(item) }, paddingLeft, item, LocalContentColor.current)
}

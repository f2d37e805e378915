/*
 * Shows a product search page: a search bar at the top, then a paged list of matching products
 * read from the view model's `data` flow. Typing, submitting and clearing are passed up through
 * the callbacks, and tapping a row hands its converted product to the caller. The page shows a
 * spinner during a refresh and a message when the result is empty. Focus moves to the search bar
 * after the first composition. A preview shows only an empty themed surface.
 */
package com.seldetra.core.android.consignment.searchProduct

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.productItemToBaseProduct
import com.seldetra.core.android.product.ui.SimilarProductItem
import com.seldetra.core.android.search.autocomplete.SearchBarWithButton
import androidx.compose.material3.Surface
import app.checkout.compose.AppTheme
import app.checkout.compose.BodyText
import kotlinx.coroutines.job
import androidx.compose.foundation.isSystemInDarkTheme

@Composable
fun SearchTicketProductPage(
    modifier: Modifier = Modifier,
    searchProductViewModel: SearchProductViewModel,
    onClosePage: () -> Unit,
    onMakeSearch: (String) -> Unit,
    onSelectProduct: (BaseProduct) -> Unit,
    isSearching: Boolean
) {
    // Reading an index of these paging items also tells Paging which position is on screen, so
    // scrolling near the end loads the next page.
    val products = searchProductViewModel.data.collectAsLazyPagingItems()

    val focusRequester = remember { FocusRequester() }

    val dividerColor = Color(0xFFB7B7B7)
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(modifier = modifier) {
        // Both `onQueryChange` and `onSearch` go to `onMakeSearch`, so every edit as well as the
        // keyboard's search action starts a search. `requestFocus` is false because the
        // `LaunchedEffect` below moves focus instead.
        SearchBarWithButton(
            modifier = Modifier.padding(top = 8.dp)
                .focusRequester(focusRequester),
            query = searchProductViewModel.input,
            hint = "",
            onQueryChange = onMakeSearch,
            onClear = onClosePage,
            onSearch = onMakeSearch,
            enabled = isSearching,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            showClear = true,
            requestFocus = false
        )

        // The spinner shows only for the initial or refreshed load. Loading further pages while
        // scrolling does not show it.
        if(products.loadState.refresh is LoadState.Loading) {
            CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // The message needs all three conditions: nothing left to load before the first item, and
        // no items at all. A search with no matching products meets them.
        if(products.loadState.prepend is LoadState.NotLoading && products.loadState.prepend.endOfPaginationReached && products.itemCount == 0) {
            BodyText(
                modifier = Modifier.fillMaxSize(),
                text = "Sorry, no products found.",
                color = textColor
            )
        }

        LazyColumn(
            modifier = Modifier.background(
                color = Color.White,
                shape = RectangleShape
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // An item may be null while its page is not yet loaded, for example when placeholders
            // are enabled, and such a row draws nothing.
            items(products.itemCount) { index ->
                products[index]?.let { item ->
                    val product = productItemToBaseProduct(item)
                    SimilarProductItem(
                        modifier = Modifier
                            .padding(vertical = 2.dp)
                            .clickable { onSelectProduct(product) },
                        product = product,
                        itemWidth = 5.dp
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 3.dp),
                        thickness = 1.dp,
                        color = dividerColor
                    )
                }
            }
        }

        // The key is `Unit`, so the effect starts once each time the page enters composition. The
        // block only registers a handler and then returns, so its job completes at once. By then
        // the search bar has been laid out with the focus requester attached.
        LaunchedEffect(Unit) {
            // Focus the search bar once this effect's job has completed
            coroutineContext.job.invokeOnCompletion {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * The surface colour follows the system dark theme.
 */
@Preview
@Composable
fun SearchProductPreview() {
    AppTheme {
        Surface(
            color = if (isSystemInDarkTheme()) Color.Black else Color.White
        ) {

        }
    }
}

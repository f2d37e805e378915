/*
 * Renders a product-search filter sheet with a "Filters" title, a "Reset" link, a spinner while
 * filtering, category headings each followed by a wrapping row of option chips, and a bottom
 * button that shows the product count. It reads three LiveData streams from the view model as
 * Compose state, so the page recomposes when filter results, products or the loading flag change.
 * Reset and apply are passed to the caller's callbacks, and the page changes no view model state
 * itself.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import app.checkout.compose.TextBlock
import app.checkout.compose.styledButton
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * FlowRow belongs to the experimental layout API, so this opt-in is required for the page to
 * compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SellerProductFilterPage(
    modifier: Modifier = Modifier,
    viewModel: SearchCriteriaProductsFilterViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit,
    onSelectSortItem: () -> Unit,
    onSelectFilterItem: () -> Unit,
) {
    // observeAsState gives null until the LiveData emits, so every use of these three values below
    // must handle null.
    val result by viewModel.filterResult.observeAsState()
    val productResult by viewModel.products.observeAsState()
    val isLoading by viewModel.isFilterLoading.observeAsState()
    // The text colour follows the system theme: white on dark, black on light.
    val color = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(
        modifier = modifier
    ) {
        TextBlock(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 8.dp),
            text = "Filters",
            fontSize = 16.sp,
            color = color,
        )

        // Padding placed before clickable lies outside the touch area, while the padding after it
        // widens the hit target by 8dp around the text.
        TextBlock(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 8.dp,
                    end = 16.dp,
                )
                .clickable {
                    onResetFilter()
                }
                .padding(8.dp),
            text = "Reset",
            fontSize = 14.sp,
            color = color,
            textAlign = TextAlign.Center,
        )

        // isLoading is a nullable Boolean, so it is compared with true, and null counts as not
        // loading.
        if (isLoading == true) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // If result or its category list is null, the column stays empty.
            result?.filterOptionsByCategory?.forEach { productOption ->
                val filterOptions = productOption.filterOptions
                // A null category name shows as an empty heading rather than skipping the row.
                val category = productOption.category.orEmpty()
                TextBlock(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    text = category,
                    fontSize = 17.sp,
                    color = color,
                )
                FlowRow(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    filterOptions?.forEach { filterOption ->
                        val itemName = filterOption.itemName.orEmpty()
                        // Every chip is drawn unselected, whatever the current filter is.
                        OptionItem(
                            label = itemName,
                            selected = false
                        ) {
                            // Clicking an option does nothing here
                        }
                    }
                }
            }
        }

        val size = productResult?.productsDTO?.totalCount
        // For example, totalCount 1 gives "SHOW 1 PRODUCT", 5 gives "SHOW 5 PRODUCTS", and null
        // gives "SHOW  PRODUCTS" with a double space.
        val sizeText = if (size == 1) "SHOW 1 PRODUCT" else "SHOW ${size?.toString() ?: ""} PRODUCTS"
        // As the last child of the Box, the button draws above the column at the bottom edge, and
        // it stays enabled while showing its own loading state.
        styledButton(
            modifier = Modifier
                .height(80.dp)
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            label = sizeText,
            enabled = true,
            loading = (isLoading == true),
            onClick = onApplyFilter
        )
    }
}

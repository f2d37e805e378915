/*
 * Draws a search filter sheet whose entire content comes from LiveData on SPSearchFilterViewModel,
 * so the page recomposes whenever the view model posts new facets, counts, loading state or store
 * data. The store availability and fast shipping facets are pulled out of the facet list and shown
 * as two toggles at the top. Every other facet is listed as a group of option chips under a sticky
 * title that can expand or collapse. Chip clicks, store picking and resets are passed to the
 * caller's callbacks or to view model methods. A button fixed to the bottom shows the product
 * count and applies the filter.
 */
package com.seldetra.core.android.search.search.filter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.fragment.products.productFilter.FilterTitleLine
import com.seldetra.core.android.base_ui.fragment.products.productFilter.InAppStoreFilter
import com.seldetra.core.android.base_ui.fragment.products.productFilter.StoreItemForFilter
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPValue
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.AppButton
import app.checkout.compose.TextBlock

/**
 * The page keeps no state of its own, apart from the values it derives during composition;
 * expanded groups, the selected store and the loading flag all live in the view model.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun SPFilterPage(
    modifier: Modifier = Modifier,
    viewModel: SPSearchFilterViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit,
    onClickFilterItem: (SPFacet, SPValue) -> Unit,
    onOpenSelectStoreForFilter: (SPFacet) -> Unit,
    onAcceptStoreFilterResult: (StoreLocatorItems) -> Unit,
){
    // observeAsState yields null until the LiveData first emits, so every value derived below is
    // nullable and a missing list is treated as having no facets.
    val filterOptions by viewModel.filterOptions.observeAsState()

    val productCount by viewModel.productCount.observeAsState()
    val isFilterLoading by viewModel.isFilterLoading.observeAsState()

    val selectedStoreCode by viewModel.selectedStoreCode.observeAsState()
    val allStoreFilterOptions by viewModel.storeFilerOptions.observeAsState()
    val allStores by viewModel.availableStores.observeAsState()
    val allFastShippingFilterOptions by viewModel.fastShippingFilerOptions.observeAsState()

    // Number of values shown per filter group while it is collapsed
    val showMoreProductCount = 8

    val selectedStore = allStores?.lastOrNull { it.storeCode == selectedStoreCode }

    /** Store availability: the selected value is the one with active == true */
    val storeFacet: SPFacet? =
        filterOptions?.lastOrNull { it.isStoreAvailabilityFilter() }

    // The store toggle counts as on when any value of the store facet has active == true; if
    // several are active, the last one is the one shown in the store card.
    val selectedStoreFilter: SPValue? =
        storeFacet?.values?.lastOrNull { it.active == true }

    val fastShippingFacets =
        filterOptions?.lastOrNull { it.isFastShipping() }

    val selectedFastShippingFilter: SPValue? =
        fastShippingFacets?.values?.lastOrNull { it.active == true }

    // The text colour follows the system dark theme, not the MaterialTheme colour scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(modifier = modifier) {
        TextBlock(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 8.dp),
            text = "Filters",
            fontSize = 16.sp,
            color = textColor
        )

        // Clickable sits between two paddings, so the outer padding acts as a margin and the inner
        // 8dp enlarges the touch area around the text.
        TextBlock(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 16.dp)
                .clickable(onClick = { onResetFilter() })
                .padding(8.dp),
            text = "Reset",
            fontSize = 14.sp,
            color = textColor,
            textAlign = TextAlign.Center
        )

        // The flag is a nullable Boolean, so the list is also shown while it is still null, before
        // the first emission.
        if (isFilterLoading == true){
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        }else{
            // showMoreItems holds the labels of the groups that are currently expanded.
            val showMoreItems by viewModel.showMoreItems.observeAsState()

            // The 40dp top padding leaves room for the title and Reset row, and the 80dp bottom
            // padding matches the button height, so the last options are not hidden behind the
            // button.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 8.dp, top = 40.dp, end = 8.dp, bottom = 80.dp)
            ) {
                // A toggle is only shown when its facet exists and has at least one value.
                val haveStoreAvailable = filterOptions?.lastOrNull {
                    it.isStoreAvailabilityFilter() && !it.values.isNullOrEmpty()
                } != null

                val haveFastShipping = filterOptions?.lastOrNull {
                    it.isFastShipping() && !it.values.isNullOrEmpty()
                } != null

                item {
                    Row {
                        if (haveStoreAvailable) {
                            // When the callback receives true, the store option is reset; when it
                            // receives false, the code tries to apply a store.
                            InAppStoreFilter(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(horizontal = 8.dp),
                                selectedStoreFilter != null,
                                { isChecked ->
                                    if (isChecked) {
                                        viewModel.onResetFilterStoreOption()
                                    } else {
                                        // The user's saved store is tried first. It is looked up
                                        // by code in allStores, and then the facet value whose
                                        // value matches that store's name, trimmed and ignoring
                                        // case, is searched for; for example " Main St" matches
                                        // "main st". The store is accepted only when both lookups
                                        // succeed. Otherwise the store picker opens, and nothing
                                        // happens if allStoreFilterOptions is still null.
                                        val myStoreCode = UserStore.getMyStoreCode()
                                        if (!myStoreCode.isNullOrBlank()) {
                                            val myStore = allStores?.lastOrNull { it.storeCode == myStoreCode }
                                            // The store availability value that matches the user's own store
                                            val myStoreFilterValue = filterOptions
                                                ?.lastOrNull { it.isStoreAvailabilityFilter() }
                                                ?.values
                                                ?.lastOrNull {
                                                    it.value?.trim().equals(myStore?.storeName?.trim(), ignoreCase = true)
                                                }
                                            if (myStoreFilterValue != null && myStore != null) {
                                                onAcceptStoreFilterResult(myStore)
                                            } else {
                                                allStoreFilterOptions?.let { onOpenSelectStoreForFilter(it) }
                                            }
                                        } else {
                                            // With no saved store code, or a blank one, the picker
                                            // opens directly.
                                            allStoreFilterOptions?.let { onOpenSelectStoreForFilter(it) }
                                        }
                                    }
                                }
                            )
                        }

                        // Same pattern as the store toggle. Turning it on applies the facet value
                        // whose value equals "Yes", ignoring case; if there is no such value, the
                        // tap does nothing.
                        if (haveFastShipping) {
                            InAppStoreFilter(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(horizontal = 8.dp),
                                selectedFastShippingFilter != null,
                                { isChecked ->
                                    if (isChecked) {
                                        viewModel.onResetFilterFastShippingOption()
                                    } else {
                                        val fastShippingFacet = filterOptions?.lastOrNull { it.isFastShipping() }
                                        val yesValue = fastShippingFacet?.values?.lastOrNull {
                                            it.value.equals("Yes", ignoreCase = true)
                                        }
                                        if (fastShippingFacet != null && yesValue != null) {
                                            viewModel.onApplyFastShippingOption(fastShippingFacet, yesValue, false)
                                        }
                                    }
                                },
                                "Fast Shipping"
                            )
                        }
                    }

                    // The store card matches the store list by name against the active value's
                    // label, trimmed but case-sensitive, unlike the case-insensitive value match
                    // above. If no store matches, the card shows an empty name and address, and
                    // tapping it still reopens the picker.
                    if (selectedStoreFilter != null) {
                        val selectedFilterStore = allStores?.lastOrNull {
                            it.storeName?.trim().equals(selectedStoreFilter.label?.trim(), ignoreCase = false)
                        }

                        StoreItemForFilter(
                            Modifier.fillMaxWidth(),
                            selectedFilterStore?.storeName ?: "",
                            selectedFilterStore?.address ?: "",
                            { allStoreFilterOptions?.let { onOpenSelectStoreForFilter(it) } }
                        )
                    }
                }

                // Facets already handled by the toggles, and the fast shipping size facet, are
                // left out of the chip groups.
                val facets = filterOptions
                    ?.filter {
                        !it.isStoreAvailabilityFilter() && !it.isFastShipping() && !it.isFastShippingSize()
                    }

                // Each group adds a sticky header and one chip item. Expansion is keyed by label,
                // so a group with a null label is tracked under the empty string and shares that
                // state with any other group with the same label.
                facets?.forEach { filterGroup ->

                    val isShowMore = showMoreItems?.contains(filterGroup.label ?: "") ?: false

                    // The surface background keeps chips that scroll underneath from showing
                    // through the header. The expand control is only offered when the group has
                    // more than 8 values.
                    stickyHeader {
                        FilterTitleLine(
                            Modifier
                                .height(45.dp)
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 6.dp)
                                .fillMaxWidth(),
                            filterGroup.label ?: "",
                            !isShowMore,
                            {
                                if (isShowMore) {
                                    viewModel.removeShowMoreItems(filterGroup.label ?: "")
                                } else {
                                    viewModel.addShowMoreItems(filterGroup.label ?: "")
                                }
                            },
                            (filterGroup.values?.size ?: 0) > showMoreProductCount,
                            false
                        )
                    }

                    // A collapsed group shows 8 chips and an expanded one shows all of them. For
                    // example, 12 values show 8, then 12 after expanding; 5 values show 5 either
                    // way because take caps at the list size. If values is null, the count falls
                    // back to 8 at the take call.
                    val itemsForShowing =
                        if (isShowMore) {
                            filterGroup.values?.size
                        } else {
                            showMoreProductCount
                        }

                    // FlowRow wraps the chips onto as many lines as needed; a null active counts
                    // as unselected, and a click passes both the facet and the value.
                    item {
                        FlowRow(modifier = Modifier.fillMaxWidth()) {
                            filterGroup.values
                                ?.take(itemsForShowing ?: showMoreProductCount)
                                ?.forEach { value ->
                                    OptionItem(
                                        label = value.label ?: "",
                                        selected = value.active ?: false,
                                        onClick = { onClickFilterItem(filterGroup, value) }
                                    )
                                }
                        }
                    }
                }
            }
        }

        // The button overlays the bottom of the Box at the same 80dp height the list leaves free.
        // It stays enabled while loading and only shows its loading state.
        AppButton(
            Modifier
                .height(80.dp)
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            text = when {
                // A count of 1 gets the singular text; a null count leaves the number blank in the
                // plural text.
                productCount == 1 -> "SHOW 1 PRODUCT"
                else -> "SHOW ${productCount?.toString() ?: ""} PRODUCTS"
            },
            onClick = { onApplyFilter() },
            enabled = true,
            isLoading = isFilterLoading == true
        )
    }

}

/*
 * Renders a full-screen filter panel from the LiveData of ProductCategoryFilterNextopiaViewModel:
 * a title bar with a close icon, a wrapping row of chips for applied category filters, a scrolling
 * list of filter groups with sticky headers, and two buttons pinned to the bottom. Data flows one
 * way. The view model's LiveData is observed as Compose state, and each tap calls back into the
 * view model (addItemToResult, deleteItemFromResult, addShowMoreItems, removeShowMoreItems) or
 * into the caller's onApplyFilter, onResetFilter and onClose. The next emission then recomposes
 * the page.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.fragment.products.productFilter.FilterTitleLine
import com.seldetra.core.android.base_ui.fragment.products.productFilter.SelectedFilterOption
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import androidx.compose.material3.Text
import app.checkout.compose.AppButton

/**
 * The opt-ins are needed because FlowRow and LazyColumn's stickyHeader are experimental layout and
 * foundation APIs.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ProductCategoryFilterLegacyPage(
    modifier: Modifier = Modifier,

    viewModel: ProductCategoryFilterNextopiaViewModel,
    onApplyFilter: (() -> Unit),
    onResetFilter: () -> Unit,
    onClose: () -> Unit){

    // observeAsState yields null until each LiveData has a value, so every read below goes through
    // safe calls and null fallbacks.
    val filterResult = viewModel.filterResult.observeAsState()
    val filterGroupResult = viewModel.filterGroupResult.observeAsState()
    val isFilterLoading = viewModel.isFilterLoading.observeAsState()
    val storeFilerOptions = viewModel.storeFilerOptions.observeAsState()
    val stores = viewModel.availableStores.observeAsState()
    val storeCodeResult = viewModel.selectedStoreCode.observeAsState()
    val productCount = viewModel.productCount.observeAsState()

    // Store availability option inside the category filters, if any
    val availabilityInCategoryFilter =
        filterResult.value
            ?.filterOptionsByCategory
            ?.lastOrNull { it.isStoreAvailabilityFilter() }

    val availabilityFilterOption =
        availabilityInCategoryFilter?.filterOptions
            ?.lastOrNull { it.isStoreAvailabilityFilter() }

    // The text colour follows the system dark-mode setting rather than the MaterialTheme colour
    // scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(modifier = modifier.fillMaxSize()) {

        // The 110.dp bottom padding reserves room for the overlaid button column: two 50.dp
        // buttons plus a 10.dp spacer add up to 110.dp, so the list's last items are not hidden
        // behind the buttons.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .fillMaxSize()
                .padding(bottom = 110.dp)
        ) {

            Box(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
            ) {
                // Title
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "Filters".uppercase(),
                    fontSize = 18.sp,
                    color = textColor
                )
                // Close
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Localized description",
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 5.dp)
                        .clickable { onClose() }
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary
            )

            // The chip row wraps onto extra lines when the applied options don't fit the width,
            // and it shows nothing while filterResult is null.
            FlowRow(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Store availability categories are excluded here, so they never appear as
                // removable chips.
                val options = filterResult.value?.filterOptionsByCategory
                    ?.filter { !it.isStoreAvailabilityFilter() }

                options?.forEach { option ->
                    option.filterOptions?.forEach {
                        // Options flagged as coming from a deep link are skipped, so they get no
                        // chip and cannot be removed from this row.
                        if(!it.isFromDeepLink()){
                            SelectedFilterOption(
                                modifier = Modifier.padding(horizontal = 3.dp),
                                label = it.itemName ?: "",
                                onSelect = remember(viewModel, it) {
                                {
                                    // Removal is keyed by category code plus item code; a null
                                    // code is passed as an empty string rather than skipping the
                                    // call.
                                    viewModel.deleteItemFromResult(
                                        it.filterCategoryCode ?: "",
                                        it.itemCode ?: ""
                                    )
                                }
                            })
                        }
                    }
                }
            }

            // Holds the names of the groups the user has expanded; a null value means no group is
            // expanded.
            val showMoreItems = viewModel.showMoreItems.observeAsState()

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                content = {
                    filterGroupResult.value?.forEach { option ->

                        val isShowMoreActive = showMoreItems.value?.contains(option.name ?: "") == true

                        // A group with a null or empty value list gets neither a header nor an
                        // item, so it takes no space in the list.
                        if (!option.values.isNullOrEmpty()) {
                            // The header sticks to the top while its group's values scroll past.
                            // Its toggle appears only for groups with more than 8 values, and
                            // tapping it adds the group name to showMoreItems or removes it.
                            stickyHeader {
                                FilterTitleLine(
                                    modifier = Modifier
                                        .height(45.dp)
                                        .background(MaterialTheme.colorScheme.surface, RectangleShape)
                                        .padding(horizontal = 6.dp)
                                        .fillMaxWidth(),
                                    filterTitle = option.name ?: "",
                                    isExpanded = !isShowMoreActive,
                                    showToggle = (option.values?.size ?: 0) > 8,
                                    onSelect = {
                                        if (isShowMoreActive) viewModel.removeShowMoreItems(option.name ?: "")
                                        else viewModel.addShowMoreItems(option.name ?: "")
                                    }
                                )
                            }

                            // For example, a collapsed group with 12 values shows 8, and once
                            // expanded it shows all 12. A group with 5 values has no toggle, and
                            // take(8) still returns all 5.
                            val listSize = if (isShowMoreActive) option.values?.size ?: 0 else 8
                            item {
                                FlowRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    // All shown values of one group sit in a single lazy item, so
                                    // the group scrolls as one block under its header.
                                    option.values?.take(listSize)?.forEach {

                                        // selected is passed as false for every value, whatever
                                        // the current filter state.
                                        OptionItem(
                                            label = it.name ?: "",
                                            selected = false,
                                            onClick = remember(viewModel, option, it){
                                                {
                                                    // The arguments are the group code, value code,
                                                    // value name and group name, in that order; any null
                                                    // is passed as an empty string. The lambda is
                                                    // remembered per view model, group and value, so
                                                    // recomposition reuses it until one of these keys
                                                    // changes.
                                                    viewModel.addItemToResult(
                                                        option.code ?: "",
                                                        it.code ?: "",
                                                        it.name ?: "",
                                                        option.name ?: ""
                                                    )
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        // This column is drawn over the list, at the bottom centre of the outer Box, because it is
        // declared after the list column.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
        ) {
            // The apply button shows its loading state only when isFilterLoading is exactly true;
            // a null value counts as not loading.
            AppButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "SHOW PRODUCTS",
                onClick = remember(onApplyFilter) {
                    { onApplyFilter() }
                },
                isPrimary = true,
                isLoading = isFilterLoading.value == true
            )

            // With no content, the spacer's size comes only from its padding, giving 10.dp of
            // height between the buttons.
            Spacer(modifier = Modifier.padding(vertical = 5.dp))

            // Reset Filters Button
            AppButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "Reset Filters",
                onClick = remember(onResetFilter) {
                    {
                        // Resetting is left entirely to the caller; the page does not call the
                        // view model itself here.
                        onResetFilter()
                    }
                },
                isPrimary = false,
                isLoading = false,
                backgroundColor = MaterialTheme.colorScheme.surface,
                borderColor = MaterialTheme.colorScheme.surface
            )

        }
    }
}

/*
 * Builds the Compose screen for filtering products, driven by a ProductCategoryFilterViewModel
 * whose LiveData streams are observed as state, so each change recomposes the page. The page shows
 * removable chips for the current selection, toggle chips for in-store and fast-shipping filters,
 * a card for the chosen store, and a lazy list of filter groups whose values are capped at eight
 * unless the group is expanded. Taps go back into the view model through addItemToResult and
 * deleteItemFromResult. Store picking, applying, resetting and closing are handed to the host
 * through callbacks. The smaller composables below take plain values and lambdas rather than the
 * view model.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.compose.AppFonts
import app.checkout.compose.AppButton
import app.checkout.compose.styledButton
import app.checkout.compose.AppTheme

/**
 * Top-level filter page. It reads all of its state from the view model and never holds local
 * state. A selected value is recognised by its category code and item code. These codes are passed
 * to the view model to add or remove a value. A store choice is returned to the host either
 * through onAcceptStoreFilterResult or through the picker opened by onOpenSelectStoreForFilter.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ProductCategoryFilterPage(
    modifier: Modifier = Modifier,
    viewModel: ProductCategoryFilterViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit,
    onClose: () -> Unit,
    onOpenSelectStoreForFilter: (List<MagentoProductsFilterValueDTO>) -> Unit,
    onAcceptStoreFilterResult: (StoreLocatorItems) -> Unit
) {
    // Each observeAsState starts as null until its LiveData emits, so every use below guards for
    // null.
    val productCount by viewModel.getProductCount().observeAsState()
    val filterResult by viewModel.getFilterResult().observeAsState()
    val filterGroupResult by viewModel.getFilterGroupResult().observeAsState()
    val isFilterLoading by viewModel.isFilterLoading.observeAsState()
    val selectedStoreCode by viewModel.getSelectedStoreCode().observeAsState()
    val storeFilerOptions by viewModel.getStoreFilerOptions().observeAsState()
    val availableStores by viewModel.getAvailableStores().observeAsState()
    val fastShippingFilerOptions by viewModel.getFastShippingFilerOptions().observeAsState()

    // Takes the last category whose isStoreAvailabilityFilter() is true, then the last option
    // inside it that also reports true. The result is null when there is no result, no such
    // category or no such option. A non-null value means a store is currently part of the
    // selection.
    val storeSelection =
        filterResult?.filterOptionsByCategory?.findLast { it.isStoreAvailabilityFilter() }?.filterOptions?.findLast { it.isStoreAvailabilityFilter() }
    // Uses the same two-level lookup as storeSelection, but with isFastShipping(). A non-null
    // value means fast shipping is currently selected.
    val fastShipSelection =
        filterResult?.filterOptionsByCategory?.findLast { it.isFastShipping() }?.filterOptions?.findLast { it.isFastShipping() }

    // Picks the text colour from the system dark-mode flag rather than from the Material colour
    // scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(modifier = modifier.fillMaxSize()) {
        // The 110dp bottom padding keeps the scrolling content clear of the two 50dp-high buttons.
        // Those buttons are drawn over the bottom of the same Box.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .fillMaxHeight(1f)
                .padding(bottom = 110.dp)
        ) {
            // Header row: the title is centred and the close icon is pinned to the end, so both
            // share one 50dp-high Box.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "Filters".uppercase(),
                    fontSize = 18.sp,
                    color = textColor
                )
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
            // Shows one removable chip per selected option across all categories, wrapping onto
            // new lines as needed. Tapping a chip deletes that option by its category code and
            // item code, with an empty string when either is null.
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                filterResult?.filterOptionsByCategory?.forEach { category ->
                    category.filterOptions?.forEach { option ->
                        SelectedFilterOption(
                            modifier = Modifier,
                            label = option.itemName.orEmpty(),
                            onSelect = {
                                viewModel.deleteItemFromResult(
                                    option.filterCategoryCode.orEmpty(),
                                    option.itemCode.orEmpty()
                                )
                            }
                        )
                    }
                }
            }

            // The last group flagged for store availability that actually has values. A flagged
            // group with a null or empty value list does not count here.
            val storeFilterGroup = filterGroupResult?.findLast {
                it.isStoreAvailabilityFilter && !it.values.isNullOrEmpty()
            }
            // The store chip appears if the groups offer store values or a store is already
            // selected. This way an existing store selection still gets a chip to clear it even
            // when the groups carry no store values.
            val showStoreFilter = storeFilterGroup != null || storeSelection != null
            val showFastShipping = fastShippingFilerOptions != null || fastShipSelection != null

            // In-store and fast-shipping are drawn as toggle chips here instead of as list groups,
            // and the LazyColumn below filters them out.
            Row {
                if (showStoreFilter) {
                    // The callback gets the chip's state from before the tap. A selected chip
                    // removes the current store option. An unselected chip first tries the user's
                    // own store, and otherwise opens the store picker.
                    InAppStoreFilter(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 8.dp),
                        isSelected = storeSelection != null,
                        onSelect = { isSelected ->
                            if (isSelected) {
                                // This branch runs only when the chip is selected, which means
                                // storeSelection is non-null, so the empty-string fallbacks are
                                // not reached here.
                                viewModel.deleteItemFromResult(
                                    storeSelection?.filterCategoryCode ?: "",
                                    storeSelection?.itemCode ?: ""
                                )
                            } else {
                                // Shortcut path: the user's store code is used directly only if
                                // two lookups succeed. The store-availability group must contain a
                                // value with that code, and availableStores must contain the store
                                // itself. If either is missing, or the code is null or blank, the
                                // picker opens instead.
                                val myStoreCode = UserStore.getMyStoreCode()
                                if (!myStoreCode.isNullOrBlank()) {
                                    val myStoreValue = filterGroupResult
                                        ?.findLast { it.isStoreAvailabilityFilter }
                                        ?.values
                                        ?.findLast { it.storeCode == myStoreCode }
                                    val myStore = availableStores?.findLast { it.storeCode == myStoreCode }
                                    if (myStoreValue != null && myStore != null) {
                                        onAcceptStoreFilterResult(myStore)
                                    } else {
                                        // If storeFilerOptions has not arrived yet, the picker
                                        // opens with an empty list rather than waiting.
                                        onOpenSelectStoreForFilter(storeFilerOptions ?: emptyList())
                                    }
                                } else {
                                    onOpenSelectStoreForFilter(storeFilerOptions ?: emptyList())
                                }
                            }
                        },
                        label = "In-store"
                    )
                }
                // The fast-shipping chip shows when the view model offers fast-shipping options or
                // when fast shipping is already selected.
                if (showFastShipping) {
                    InAppStoreFilter(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 8.dp),
                        isSelected = fastShipSelection != null,
                        onSelect = { isSelected ->
                            if (isSelected) {
                                // Reached only when fastShipSelection is non-null, since that is
                                // what makes the chip selected.
                                viewModel.deleteItemFromResult(
                                    fastShipSelection?.filterCategoryCode ?: "",
                                    fastShipSelection?.itemCode ?: ""
                                )
                            } else {
                                // Adds fast shipping under the fixed category code
                                // "fast_shipping", with "Fast Shipping" as the group name. This
                                // branch runs only when fastShipSelection is null, so
                                // showFastShipping implies fastShippingFilerOptions is non-null.
                                // In that case the code and name come from it and not from the
                                // empty-string fallbacks.
                                viewModel.addItemToResult(
                                    "fast_shipping",
                                    fastShippingFilerOptions?.code ?: "",
                                    fastShippingFilerOptions?.name ?: "",
                                    "Fast Shipping"
                                )
                            }
                        },
                        label = "Fast Shipping"
                    )
                }
            }

            // Shows the chosen store only while a store option is selected. The store is found by
            // matching its storeCode against availableStores. If it is not found, the name and
            // address fall back to empty strings. Tapping the card lets the user pick another
            // store.
            if (showStoreFilter && storeSelection != null) {
                val currentStore = availableStores?.findLast {
                    it.storeCode == storeSelection.storeCode
                }
                StoreItemForFilter(
                    modifier = Modifier.fillMaxWidth(),
                    storeName = currentStore?.storeName ?: "",
                    storeAddress = currentStore?.address ?: "",
                    onChangeStore = {
                        onOpenSelectStoreForFilter(
                            storeFilerOptions ?: emptyList()
                        )
                    }
                )
            }

            // Holds the names of the groups that are currently expanded. Expansion is tracked by
            // group name, so two groups with the same name expand and collapse together.
            val showMoreItems by viewModel.getShowMoreItems().observeAsState()
            // Number of values shown for a group that is not expanded
            val defaultShowItemCount = 8
            // Each group contributes a sticky header plus a single item that renders all of its
            // visible values. The values are not given one lazy item each.
            LazyColumn(modifier = Modifier.fillMaxHeight(1f)) {
                // Store-availability and fast-shipping groups are excluded because the chips above
                // already cover them.
                filterGroupResult?.filter {
                    it.isStoreAvailabilityFilter.not() && it.isFastShipping.not()
                }?.forEach { group ->
                    val isShowingMore = showMoreItems?.contains(group.name ?: "") ?: false
                    // Groups with null or empty values get no header and no rows. This check also
                    // lets group.values be used without null handling further down.
                    if (!group.values.isNullOrEmpty()) {
                        stickyHeader {
                            // Example: a group with 12 values that is not expanded gets isExpanded
                            // true, so the toggle reads "SHOW MORE", and it shows the toggle
                            // because 12 > 8. Tapping the toggle adds the group name to the
                            // expanded set. On recomposition the group shows all 12 values and the
                            // toggle reads "SHOW LESS".
                            FilterTitleLine(
                                filterTitle = group.name.orEmpty(),
                                isExpanded = !isShowingMore,
                                onSelect = {
                                    if (isShowingMore) viewModel.removeShowMoreItems(group.name.orEmpty())
                                    else viewModel.addShowMoreItems(group.name.orEmpty())
                                },
                                showToggle = (group.values?.size ?: 0) > defaultShowItemCount
                            )
                        }
                        // Collapsed groups ask for 8 values. take() caps this at the list size, so
                        // a group of 5 values shows all 5 and shows no toggle.
                        val itemCount = if (isShowingMore) group.values.size else defaultShowItemCount
                        item {
                            // The selected state reads the LiveData's current value directly. If
                            // there is no filter result yet, null is passed as selected. Each row
                            // is built from the group's code plus the value's code and name.
                            group.values?.take(itemCount)?.forEach { value ->
                                FilterValueItem(
                                    selected = viewModel.getFilterResult().value?.containItem(
                                        group.code
                                            ?: "", value.code ?: ""
                                    ),
                                    filterOptions = FilterProductOption(
                                        filterCategoryCode = group.code ?: "",
                                        itemCode = value.code ?: "",
                                        itemName = value.name ?: ""
                                    ),
                                    onSelect = { filterItem ->
                                        filterItem?.let { option ->
                                            if (option.isSelected == true) viewModel.deleteItemFromResult(
                                                option.filterCategoryCode.orEmpty(),
                                                option.itemCode.orEmpty()
                                            )
                                            else viewModel.addItemToResult(
                                                option.filterCategoryCode.orEmpty(),
                                                option.itemCode.orEmpty(),
                                                option.itemName.orEmpty(),
                                                group.name.orEmpty()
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

        // Examples: a count of 1 gives "SHOW 1 PRODUCT" and a count of 5 gives "SHOW 5 PRODUCTS".
        // A null count before the first emission gives "SHOW  PRODUCTS", with the number left
        // empty.
        val applyText = if (productCount == 1) {
            "SHOW 1 PRODUCT"
        } else {
            "SHOW ${productCount?.toString() ?: ""} PRODUCTS"
        }
        // This Column is a sibling of the content Column, aligned to the bottom of the outer Box,
        // so the buttons stay fixed while the list scrolls.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
        ) {
            // The apply button shows its loading state only when isFilterLoading is exactly true;
            // null counts as not loading.
            AppButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = applyText,
                onClick = { onApplyFilter() },
                isPrimary = true,
                isLoading = isFilterLoading == true
            )
            // Reset only calls back to the host and does not touch the view model itself.
            AppButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "Reset Filters",
                onClick = { onResetFilter() },
                isPrimary = false,
                backgroundColor = MaterialTheme.colorScheme.surface,
                borderColor = MaterialTheme.colorScheme.surface
            )
        }
    }
}

/**
 * Stateless toggle chip. The caller owns isSelected and receives the pre-tap value in onSelect, so
 * the caller decides whether a tap adds or removes. Colours depend on both the system dark-mode
 * flag and the selection flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InAppStoreFilter(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onSelect: (Boolean) -> Unit,
    label: String = "In-store"
) {
    // In each theme, the selected container and label colours are the unselected label and
    // container colours swapped. This inverts the chip when it is selected.
    val selectedContainerColor =
        if (isSystemInDarkTheme()) {
            Color(0xFFFFFFFF)
        } else {
            Color(0xFF262729)
        }
    val unselectedContainerColor =
        if (isSystemInDarkTheme()) {
            Color(0xFF777777)
        } else {
            Color(0xFFEEEEEE)
        }
    val selectedLabelColor =
        if (isSystemInDarkTheme()) {
            Color(0xFF1C1C1E)
        } else {
            Color(0xFFFFFFFF)
        }
    val unselectedLabelColor =
        if (isSystemInDarkTheme()) {
            Color(0xFFFFFFFF)
        } else {
            Color(0xFF262729)
        }
    // Both the normal and the selected colour slots receive the already-resolved colours, so the
    // chip matches isSelected whichever slot FilterChip uses.
    val containerColor = if (isSelected) selectedContainerColor else unselectedContainerColor
    val titleColor = if (isSelected) selectedLabelColor else unselectedLabelColor
    // The chip keeps no state of its own. It only changes look when the caller recomposes it with
    // a new isSelected.
    FilterChip(
        selected = isSelected,
        onClick = { onSelect.invoke(isSelected) },
        label = {
            Text(
                text = label,
                fontSize = 14.sp,
                color = titleColor,
                maxLines = 1
            )
        },
        modifier = modifier.padding(horizontal = 1.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = containerColor,
            labelColor = titleColor,
            disabledContainerColor = unselectedContainerColor,
            disabledLabelColor = unselectedLabelColor,
            selectedContainerColor = selectedContainerColor,
            selectedLabelColor = selectedLabelColor
        )
    )
}

/**
 * Chip for one value that is already applied. It is always drawn as selected with a close icon,
 * and tapping anywhere on it calls onSelect, which the page uses to remove that value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectedFilterOption(
    modifier: Modifier = Modifier,
    label: String,
    onSelect: () -> Unit
) {
    // These are the same theme-dependent colours InAppStoreFilter uses for its selected and
    // unselected states.
    val containerColor = if (isSystemInDarkTheme()) Color(0xFFFFFFFF) else Color(0xFF262729)
    val disabledContainerColor = if (isSystemInDarkTheme()) Color(0xFF777777) else Color(0xFFEEEEEE)
    val titleColor = if (isSystemInDarkTheme()) Color(0xFF1C1C1E) else Color(0xFFFFFFFF)
    val disabledLabelColor = if (isSystemInDarkTheme()) Color(0xFFFFFFFF) else Color(0xFF262729)

    FilterChip(
        selected = true,
        onClick = onSelect,
        label = {
            SimpleHtmlCompose(
                text = label,
                maxLines = 1,
                style = TextStyle.Default.copy(
                    color = titleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.primary,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp
                )
            )
        },
        modifier = modifier.padding(horizontal = 1.dp),
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Localized description",
                modifier = Modifier.size(15.dp),
                tint = titleColor
            )
        },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = containerColor,
            labelColor = titleColor,
            disabledContainerColor = disabledContainerColor,
            disabledLabelColor = disabledLabelColor,
            selectedContainerColor = containerColor,
            selectedLabelColor = titleColor
        )
    )
}

/**
 * Card for the chosen store, showing an icon, the store name and address on one line each, and a
 * "Change store" button. Tapping the whole card and tapping the button both call onChangeStore.
 */
@Composable
fun StoreItemForFilter(
    modifier: Modifier = Modifier,
    storeName: String? = "",
    storeAddress: String? = "",
    onChangeStore: () -> Unit
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    Box(
        modifier = modifier
            .padding(5.dp)
            .fillMaxWidth()
            .defaultMinSize(minWidth = 55.dp, minHeight = 50.dp)
            .clickable { onChangeStore.invoke() }
            .padding(horizontal = 8.dp)
    ) {
        // The 30dp icon at the start is why the text column below starts at 35dp.
        Image(
            painter = painterResource(R.drawable.ic_pick_store),
            contentDescription = "check",
            modifier = Modifier
                .size(30.dp)
                .padding(5.dp)
                .align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(primaryColor)
        )
        // The 100dp end padding matches the 100dp-wide button aligned at the end, so long names
        // and addresses stop before it instead of running underneath.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, end = 100.dp)
                .align(Alignment.CenterStart)
        ) {
            SimpleHtmlCompose(
                modifier = Modifier.wrapContentWidth(),
                text = storeName ?: "",
                maxLines = 1,
                style = TextStyle.Default.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.secondary,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp
                )
            )
            SimpleHtmlCompose(
                modifier = Modifier.wrapContentWidth(),
                text = storeAddress ?: "",
                maxLines = 1,
                style = TextStyle.Default.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.secondary,
                    textAlign = TextAlign.Start,
                    lineHeight = 11.sp
                )
            )
        }
        // The button has a fixed height and width, so its label uses an 11sp font and small
        // horizontal content padding to fit.
        styledButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(35.dp)
                .width(100.dp)
                .padding(horizontal = 0.dp)
                .wrapContentSize()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            label = "Change store",
            onClick = { onChangeStore.invoke() },
            isPrimary = false,
            fontSizeSp = 11.sp,
            contentPadding = PaddingValues(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
            loading = false,
            backgroundColor = MaterialTheme.colorScheme.surface,
            borderColor = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Header row for one filter group. Its toggle text depends on isExpanded: true shows "SHOW MORE"
 * and false shows "SHOW LESS", and the toggle appears only when showToggle is set.
 */
@Composable
fun FilterTitleLine(
    modifier: Modifier = Modifier,
    filterTitle: String,
    isExpanded: Boolean = true,
    onSelect: () -> Unit,
    showToggle: Boolean = true,
    showChangeStore: Boolean = false
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Box(modifier = modifier) {
        // The title stops 100dp before the end to leave room for the right-aligned link text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 100.dp)
                .align(Alignment.CenterStart),
            text = filterTitle,
            color = textColor
        )
        if (showToggle) {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterEnd)
                    .clickable { onSelect.invoke() },
                text = if (isExpanded) "SHOW MORE" else "SHOW LESS",
                fontSize = 13.sp,
                color = textColor,
                textDecoration = TextDecoration.Underline,
                maxLines = 1
            )
        }
        // The change-store link sits in the same CenterEnd slot as the toggle and calls the same
        // onSelect, so the caller cannot tell the two taps apart.
        if (showChangeStore) {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterEnd)
                    .clickable { onSelect.invoke() },
                text = "CHANGE MY STORE",
                fontSize = 13.sp,
                color = textColor,
                textDecoration = TextDecoration.Underline,
                maxLines = 1
            )
        }
    }
}

/**
 * Design-time preview that renders each building block once inside AppTheme with callbacks that do
 * nothing. It includes three identical unselected value rows.
 */
@Preview
@Composable
fun ProductFilterPreview() {
    AppTheme {
        Column {
            FilterTitleLine(filterTitle = "Filters", isExpanded = true, onSelect = {})
            InAppStoreFilter(onSelect = {})
            // The empty trailing lambda is the onChangeStore callback.
            StoreItemForFilter(storeName = "sample-store", storeAddress = "100 Example Street") {

            }
            // Shows the expanded-title variant with five selected items, using example values.
            FilterExpandedTitle(
                filterTitle = "color",
                isExpanded = true,
                numberFilterItemSelected = 5,
                onSelect = {}
            )
            FilterValueItem(
                filterOptions = FilterProductOption(isSelected = false),
                onSelect = {},
                numberFilterItemSelected = 1
            )
            FilterValueItem(
                filterOptions = FilterProductOption(isSelected = false),
                onSelect = {},
                numberFilterItemSelected = 1
            )
            FilterValueItem(
                filterOptions = FilterProductOption(isSelected = false),
                onSelect = {},
                numberFilterItemSelected = 1
            )
        }
    }
}

/*
 * Shows the filter choices currently applied as removable chips inside a flow row.
 * Store-availability and fast-shipping categories are left out, and so are items flagged as coming
 * from a deep link. Tapping a chip asks the view model to delete that item, identified by its
 * category code and item code.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.base_ui.model.ProductsFilterResult

class CategoryFilterOptionsContent(
    private val filterResult: State<ProductsFilterResult?>,
    private val modifier: Modifier,
    private val viewModel: ProductCategoryFilterViewModel
) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // Reading the State's value here makes this composable recompose whenever the filter
        // result changes.
        val result = filterResult.value
        // If either the result or its category list is null, the chain yields null and nothing is
        // drawn.
        val sortedByCategory = result?.filterOptionsByCategory?.filterNot {
            it.isStoreAvailabilityFilter() || it.isFastShipping()
        }
        sortedByCategory?.forEach { option ->
            option.filterOptions?.forEach { optionItem ->
                if (!optionItem.isFromDeepLink()) {
                    // Each kept item gets its own chip with 3dp horizontal padding. The click
                    // lambda is remembered per view model and item, so the same lambda is reused
                    // until either one changes.
                    SelectedFilterOption(
                        modifier = modifier.padding(
                            horizontal = 3.dp
                        ),
                        label = optionItem.itemName.orEmpty(),
                        onSelect = remember(viewModel, optionItem) {
                            {
                                // Null codes are passed as empty strings, so the call always gets
                                // two non-null arguments.
                                viewModel.deleteItemFromResult(
                                    optionItem.filterCategoryCode.orEmpty(),
                                    optionItem.itemCode.orEmpty()
                                )
                            }
                        }
                    )
                }

            }
        }
    }
}

/*
 * Draws a 45dp header row for one filter group, showing the group's name and an expand/collapse
 * toggle. Tapping the toggle asks the view model to add or remove the group's show-more items.
 * Both calls are keyed by the group's name. The header is shown expanded exactly when isShowMore
 * is false.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO

class FilterGroupHeaderContent(
    private val filterGroup: MagentoProductsFilterGroupDTO,
    private val isShowMore: Boolean,
    private val viewModel: ProductCategoryFilterViewModel,
    private val showMoreProductCount: Int
) {
    /**
     * The toggle only appears when the group has more values than showMoreProductCount and is not
     * the store-availability filter. With a limit of 5, 8 values show it, while exactly 5 values
     * do not. Null values count as 0, so such a group never shows the toggle.
     */
    @Composable
    operator fun invoke(itemScope : LazyItemScope, index: Int) {
        // Background is applied before padding, so the surface colour covers the 6dp horizontal
        // inset as well.
        FilterTitleLine(
            modifier = Modifier
                .height(45.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RectangleShape
                ).padding(
                    horizontal = 6.dp
                ).fillMaxWidth(),
            filterTitle = filterGroup.name.orEmpty(),
            isExpanded = !isShowMore,
            onSelect = remember(isShowMore, viewModel, filterGroup) {
                {
                    // The remembered lambda is rebuilt when isShowMore changes, so a tap always
                    // acts on the current state.
                    if (isShowMore) {
                        // Collapses the group again, passing its name, or an empty string if the
                        // name is null.
                        viewModel.removeShowMoreItems(filterGroup.name.orEmpty())
                    } else {
                        // Expands the group, passing the same name key that the remove call uses.
                        viewModel.addShowMoreItems(filterGroup.name.orEmpty())
                    }
                }
            },
            showToggle = (filterGroup.values?.size ?: 0) > showMoreProductCount && !filterGroup.isStoreAvailabilityFilter,
            false
        )
    }
}

/*
 * Emits one option chip per value of a filter group into the caller's flow row, up to
 * itemsForShowing chips. Every chip is drawn unselected. A tap adds that value to the filter
 * result through the view model.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO
import kotlin.collections.take

class FilterGroupValuesContent(
    private val filterGroup: MagentoProductsFilterGroupDTO,
    private val itemsForShowing: Int,
    private val viewModel: ProductCategoryFilterViewModel
) {

    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // take keeps the first values in order, so 12 values with itemsForShowing 5 show only the
        // first 5. A null list gives no chips, and a negative count makes take throw.
        filterGroup.values.orEmpty().take(itemsForShowing).forEach { value ->
            OptionItem(
                label = value.name.orEmpty(),
                selected = false,
                onClick = remember(viewModel, filterGroup, value) {
                    {
                        // Sends the group code, value code, value name and group name, with nulls
                        // turned into empty strings.
                        viewModel.addItemToResult(
                            parentCode = filterGroup.code.orEmpty(),
                            itemCode = value.code.orEmpty(),
                            itemName = value.name.orEmpty(),
                            categoryName = filterGroup.name.orEmpty()
                        )
                    }
                }
            )
        }
    }
}

/*
 * Wraps a filter group's value chips in a full-width FlowRow so they wrap onto new lines. The
 * row's scope is handed to FilterGroupValuesContent, which emits the chips.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO

class FilterGroupValuesItem(
    private val filterGroup: MagentoProductsFilterGroupDTO,
    private val itemsForShowing: Int,
    private val viewModel: ProductCategoryFilterViewModel
) {
    @Composable
    operator fun invoke(filterFilterArguments: LazyItemScope) {
        FlowRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A new content object is built on each recomposition and invoked at once, with the
            // FlowRow scope passed as this.
            FilterGroupValuesContent(filterGroup, itemsForShowing, viewModel)(this)
        }
    }
}

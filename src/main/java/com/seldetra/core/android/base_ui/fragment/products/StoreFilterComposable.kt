/*
 * Shows the currently selected store above the product list, with one action that removes the
 * store filter and one that picks other stores. It reads the selected store name from the view
 * model and draws nothing when no store is selected. The two callbacks go to the fragment's main
 * filter and to the store locator screen.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.products.productCatalog.ProductCatalogSelectedStore
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import composables.rememberSelectedStoreName

internal class StoreFilterComposable(
    private val outerFragment: BaseProductsListFragment
) {

    companion object {
        private fun openStoreLocator(fragment: BaseProductsListFragment) {
            // Each current store option becomes a FilterOptionsForStoreLocator that carries only
            // its store code, with null and false as the other two arguments. A null option list
            // passes null to the locator.
            val currentStores = fragment.viewModel.storeFilerOptions.value
                ?.map {
                    FilterOptionsForStoreLocator(
                        it?.storeCode,
                        null,
                        false
                    )
                }
            (fragment.activity as BaseActivity).navigation.openFilterStoreLocator(
                fragment.activity as BaseActivity,
                currentStores,
                fragment.resultStoreKey
            )
        }

        private fun applyMainFilter(fragment: BaseProductsListFragment) {
            fragment.mainFilter?.also {
                // Drops every category whose isStoreAvailabilityFilter() is true and re-applies a
                // copy of the main filter. Nothing happens when mainFilter is null.
                val updatedFilterOptionsByCategory = it
                    .filterOptionsByCategory
                    ?.filter { !it.isStoreAvailabilityFilter() }
                fragment.acceptFilter(
                    filterResult = it.copy(
                        filterOptionsByCategory = updatedFilterOptionsByCategory
                    )
                )
            }
        }
    }

    @Composable
    operator fun invoke() {
        val selectedStoreName by rememberSelectedStoreName(outerFragment.viewModel.selectedStoreName)

        // Store selection display
        if (selectedStoreName == null) {
            // Returning early emits no UI, so the store row disappears entirely while no store is
            // selected.
            return
        }
        ProductCatalogSelectedStore(
            Modifier.fillMaxWidth(),
            true,
            selectedStoreName,
            remember(outerFragment) {
                { applyMainFilter(outerFragment) }
            },
            remember(outerFragment) {
                { openStoreLocator(outerFragment) }
            }
        )
    }
}

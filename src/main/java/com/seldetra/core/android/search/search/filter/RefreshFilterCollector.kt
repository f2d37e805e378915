/*
 * Feeds a filter-refresh search response back into SPSearchFilterViewModel. Loading raises the
 * loading flag and every other result lowers it. On success the store-availability and
 * fast-shipping facets are picked out first, and then the full facet list and total result count
 * replace the model's current values.
 */
package com.seldetra.core.android.search.search.filter

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPSearchResponse

internal class RefreshFilterCollector(
    private val model: SPSearchFilterViewModel
) : FlowCollector<BaseResult<SPSearchResponse>> {

    override suspend fun emit(value: BaseResult<SPSearchResponse>) {
        when (value) {

            is BaseResult.Loading -> {
                model._isFilterLoading.value = true
            }

            is BaseResult.Success -> {
                model._isFilterLoading.value = false
                // findLast returns the last matching facet when several match. It returns null
                // when facets is null or nothing matches, and that null is passed on and clears
                // the model's store options.
                val storeFacet = value.data.facets?.findLast {
                    if (it.isStoreAvailabilityFilter()) {
                        true
                    } else {
                        false
                    }
                }
                model.onSetStoreFilterOptions(storeFacet)
                // Picked the same way as the store facet, so a response without a fast-shipping
                // facet clears that option to null.
                val fastShippingFacet = value.data.facets?.findLast {
                    if (it.isFastShipping()) {
                        true
                    } else {
                        false
                    }
                }
                model.onSetFastShippingFilterOption(fastShippingFacet)
                model._filterOptions.value = value.data.facets
                // A missing pagination block sets the count to null rather than keeping the
                // previous count.
                model._productCount.value = value.data.pagination?.totalResults
            }

            is BaseResult.Error -> {
                model._isFilterLoading.value = false
            }

            is BaseResult.RequireAppUpdate -> {
                model._isFilterLoading.value = false
            }

            is BaseResult.RequireAuthorization -> {
                model._isFilterLoading.value = false
            }

        }
    }
}

/*
 * Runs a filtered product search through the Nextopia client and emits the results as a flow. A
 * loading state comes first. A body is converted to the shared product-with-filters model before
 * it is emitted as success. An error body is turned into an error through the repository's error
 * handler.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.mapper.MagentoNextopiaProductWithFilterMapper
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<MagentoProductsWithFilters?>>.emitProductsByCategoryWithFiltersNextopia(
    filterResult: ProductsFilterResult,
    searchTerm: String,
    repository: ProductRepository
) {
    try {
        emit(BaseResult.Loading(null))

        // The search term is used here in place of a category id, and page and page size are both
        // fixed at 1.
        val queryMap = filterResult.toQueryMapNextopia(
            page = 1,
            pageSize = 1,
            searchTerm = searchTerm
        )
        val response = repository.nextopiaClient
            .getNextopiaSearchProductsResultWithFilter(queryMap)

        response.body()?.let { body ->
            val result: MagentoProductsWithFilters = MagentoNextopiaProductWithFilterMapper().apply(body)
            emit(BaseResult.Success(result))
        }

        response.errorBody()?.let {
            val error = repository.errorHandler.parseError(response)
            emit(BaseResult.Error(message = error.message))
        }

    } catch (exc: Exception) {
        // A thrown exception becomes an error result, with a fixed text when its message is null.
        emit(BaseResult.Error(exc, exc.message ?: "Network Error"))
    }
}

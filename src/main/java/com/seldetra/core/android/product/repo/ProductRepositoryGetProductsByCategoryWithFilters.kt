/*
 * Fetches products for one category with the chosen filters from the Magento service and emits
 * them as a flow of results. A loading state comes first, then success, an error, or nothing if
 * the response has neither a body nor an error body.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<MagentoProductsWithFilterDTO>>.emitProductsByCategoryWithFilters(
    filterResult: ProductsFilterResult,
    categoryId: String,
    repository: ProductRepository
) {
    try {
        emit(BaseResult.Loading(null))

        // Both page and page size are fixed at 1, so only the filters and the category vary
        // between calls.
        val queryMap = filterResult.toQueryMap(
            page = 1,
            pageSize = 1,
            categoryId = categoryId
        )
        val response = repository.magentoService.getProductsByCategoryWithFilters(queryMap)

        response.body()?.let { body ->
            emit(BaseResult.Success(body))
        }

        response.errorBody()?.let {
            val error = repository.errorHandler.parseError(response)
            emit(BaseResult.Error(message = error.message))
        }

    } catch (exc: Exception) {
        // Any exception thrown by the request becomes an error result instead of ending the flow;
        // a null message falls back to a fixed text.
        emit(BaseResult.Error(exc, exc.message ?: "Network Error"))
    }
}

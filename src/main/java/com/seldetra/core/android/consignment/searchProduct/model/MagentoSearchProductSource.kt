/*
 * Pages product search results for one term through Jetpack Paging. load requests the page for its
 * key, counted from 1, from ProductRepository.makeMagentoSearch and wraps the products in a Page.
 * getRefreshKey picks a key near the anchor after invalidation.
 */
package com.seldetra.core.android.consignment.searchProduct.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.product.repo.ProductRepository
import java.io.IOException

class MagentoSearchProductSource(
    val productRepository: ProductRepository,
    val searchTerm: String
) : PagingSource<Int, ProductItem>() {
    /**
     * Derives the anchor page's key from a neighbour: a prevKey of 2 gives 3, or else a nextKey of
     * 4 gives 3; no anchor gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductItem>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductItem> {
        // A blank term fails without calling the repository.
        if(searchTerm.isBlank()){
            return LoadResult.Error(Error("empty"))
        }

        // A null key means the first load, which starts at page 1.
        val pageNumber = params.key ?: 1
        val pageSize = params.loadSize
        try {
            val result: MagentoProductsWithFilters = productRepository.makeMagentoSearch(
                searchTerm,
                pageNumber,
                pageSize,
            ) ?: return LoadResult.Error(Error("Network Error"))
            val currentPage = result.products?.productsFilterPaginator?.currentPage

            val products = result.products?.productItems ?: emptyList()
            // A short or empty page, e.g. 7 items for a loadSize of 20, gets a null nextKey, which
            // ends paging.
            return LoadResult.Page(
                data = products,
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                // No page is missing a current page number: counting then starts from 0
                nextKey = if (products.isEmpty() || products.size < pageSize) null else (currentPage ?: 0) + 1
            )
        } catch (exception: IOException) {
            // Only IOException becomes an Error; other exceptions propagate.
            return LoadResult.Error(exception)
        }
    }
}

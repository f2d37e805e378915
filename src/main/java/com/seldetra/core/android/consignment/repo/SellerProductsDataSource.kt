/*
 * Loads a seller's products page by page for the Paging library, using whole page numbers as keys
 * that start at 1. Each load asks the consignment repository for one page and maps every item to a
 * BaseProduct. A blank user name, a missing payload or an IOException ends the load with an error
 * page. A later page is offered only while the total count is larger than the number of items the
 * pages so far could hold.
 */
package com.seldetra.core.android.consignment.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper
import com.seldetra.core.android.product.model.BaseProduct
import java.io.IOException

class SellerProductsDataSource constructor(
    private val consignmentRepository: ConsignmentRepository,
    val userName: String
) : PagingSource<Int, BaseProduct>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseProduct> {
        if (userName.isBlank()) {
            return LoadResult.Error(Error("empty"))
        }
        return try {
            // A null key means the first load, so paging starts at page 1.
            val currentPage = params.key ?: 1
            val limit = params.loadSize
            val response = consignmentRepository.loadSellerProducts(userName, currentPage, limit)

            val productsDTO = response?.productsDTO
                ?: return LoadResult.Error(Error("Network Error"))
            val productItemsDto = productsDTO.items

            val items = productItemsDto?.map {
                MagentoProductDetailMapper().apply(it)
            } ?: listOf()
            val totalProducts = productsDTO.totalCount

            // For example, a total of 45 with a limit of 20 on page 2 gives 45 > 40, so the next
            // key is 3. On page 3, 45 > 60 is false, so the next key is null and paging stops. A
            // null total count also stops paging.
            val nextKey = totalProducts?.let {
                if (it > limit * currentPage) currentPage + 1 else null
            }
            val preKey = if (currentPage == 1) null else currentPage - 1
            LoadResult.Page(items, preKey, nextKey)
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Finds the page that contains the anchor position, either from its neighbour's previous key
     * plus 1 or from its next key minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BaseProduct>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}

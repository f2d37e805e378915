package com.seldetra.core.android.trackingOrders.repo

import g5.ErrorResult
import g5.JobElement
import g5.JobRegistry
import g5.LoadResult
import g5.PageResult
import g5.PagedSource
import java.io.IOException

class OrdersStoreSource(val orderRepository: OrderRepository) : PagedSource<Int, Any>() {
    /**
     * A refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: JobRegistry): Int {
        return 1
    }

    override suspend fun load(params: JobElement): LoadResult<Int, Any> {
        val page = params.key ?: 1
        val pageSize = 10

        return try {
            val response = orderRepository.loadStoreOrders(page)
            if (response != null) {
                val responseData = response.searchCriteria?.currentPage
                val deals = response.orders ?: emptyList()

                val prevKey = if (page == 1) null else page - 1
                // The next key comes from the server's currentPage, not from page. For example, 10
                // orders at currentPage 2 gives 3, while fewer than 10 ends paging.
                val nextKey =
                    if (deals.isNotEmpty() && deals.size >= pageSize && responseData != null)
                        responseData + 1
                    else null

                PageResult(data = deals, prevKey = prevKey, nextKey = nextKey)
            } else {
                // A null response becomes an error result. Only IOException is caught below.
                ErrorResult(error = Error("Network Error"))
            }

        } catch (e: IOException) {
            ErrorResult(error = e)
        }
    }

}

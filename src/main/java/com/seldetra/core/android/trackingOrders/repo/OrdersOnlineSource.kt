/*
 * Feeds online orders to Jetpack Paging using 1-based page numbers fetched through
 * OrderRepository.loadOnlineOrders. Each load turns the response into a Page with neighbouring
 * keys, or into an Error when the response is null or an IOException is thrown. Other exceptions
 * propagate to the caller, and a refresh always restarts at page 1.
 */
package com.seldetra.core.android.trackingOrders.repo

import androidx.paging.PagingSource
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem
import androidx.paging.PagingState
import java.io.IOException

class OrdersOnlineSource(val orderRepository: OrderRepository) : PagingSource<Int, OrdersOnlineItem>() {
    override fun getRefreshKey(state: PagingState<Int, OrdersOnlineItem>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrdersOnlineItem> {
        val page = params.key ?: 1
        val pageSize = 10

        return try {
            val response = orderRepository.loadOnlineOrders(page)
            if (response != null) {
                val currentPage = response.searchCriteria?.currentPage
                val orders = response.items ?: emptyList()

                // Example: key 3 gives prevKey 2, while key 1 gives null, which stops loading
                // backwards.
                val prevKey = if (page == 1) null else page - 1
                // The next key comes from the server's currentPage, not from page; fewer than 10
                // items or a missing currentPage ends paging.
                val nextKey =
                    if (orders.isNotEmpty() && orders.size >= pageSize && currentPage != null)
                        currentPage + 1
                    else null

                LoadResult.Page(data = orders, prevKey = prevKey, nextKey = nextKey)
            } else {
                LoadResult.Error(throwable = Error("Network Error"))
            }

        } catch (e: IOException) {
            LoadResult.Error(throwable = e)
        }
    }

}

/*
 * Feeds active coupons from CouponsRepository into Paging, keyed by page numbers that start at 1.
 * Each load fetches one page and puts a section header title on the first coupon of page 1. It
 * takes the next key from the page number in the response. A null response or an IOException
 * yields LoadResult.Error, and a refresh restarts at page 1.
 */
package com.seldetra.core.android.profile.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import java.io.IOException

class CouponsActiveSource(
    val rewardsRepository: CouponsRepository
) : PagingSource<Int, CouponResponse>() {

    private val PAGE_SIZE = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CouponResponse> {
        val currentPage = params.key ?: 1
        return try {
            val response: CouponsResponse? = rewardsRepository.loadActiveCoupons(currentPage)
            if (response == null) {
                return LoadResult.Error(Error("Network Error"))
            }
            // The first item of the first page carries the section header
            val data: List<CouponResponse>? = response?.coupons
                ?.takeIf { response.currentPage == 1 }
                ?.mapIndexed { index, couponResponse ->
                    when (index) {
                        // Runs only when the response reports page 1. For other pages takeIf gives
                        // null, and the elvis falls back to the unchanged list.
                        0 -> couponResponse.copy(
                            groupTitle = "Available store coupons:"
                        )
                        else -> couponResponse
                    }
                } ?: response?.coupons

            LoadResult.Page(
                data = data ?: listOf(),
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (data.isNullOrEmpty() || data.size < PAGE_SIZE) {
                    // Fewer than PAGE_SIZE coupons ends paging. For example, 7 coupons gives null,
                    // while 10 coupons with a response page of 3 gives 4.
                    null
                } else {
                    if (response?.currentPage != null) {
                        response.currentPage!! + 1
                    } else {
                        null
                    }
                }
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, CouponResponse>): Int? {
        // Ignores the current scroll position, so every refresh reloads from the first page.
        return 1
    }
}

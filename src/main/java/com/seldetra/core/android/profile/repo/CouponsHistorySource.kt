/*
 * Feeds coupon history from CouponsRepository into Paging, keyed by page numbers that start at 1.
 * Each load fetches one history page and sets a section header title on the first coupon of page
 * 1. It derives the next key from the page number the response reports. A null response or an
 * IOException yields LoadResult.Error, and a refresh restarts at page 1.
 */
package com.seldetra.core.android.profile.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import java.io.IOException

class CouponsHistorySource(
    val rewardsRepository: CouponsRepository
) : PagingSource<Int, CouponResponse>() {

    private val PAGE_SIZE = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CouponResponse> {
        val currentPage = params.key ?: 1
        return try {
            val response: CouponsResponse? = rewardsRepository.loadHistoryCoupons(currentPage)
            if (response == null) {
                return LoadResult.Error(Error("Network Error"))
            }
            // The first item of the first page carries the section header
            val data: List<CouponResponse>? = response?.coupons
                ?.takeIf { response.currentPage == 1 }
                ?.mapIndexed { index, couponResponse ->
                    when (index) {
                        // Applies only when the response reports page 1. Otherwise takeIf gives
                        // null, and the elvis keeps the list as returned.
                        0 -> couponResponse.copy(
                            groupTitle = "History of store coupons:"
                        )
                        else -> couponResponse
                    }
                } ?: response?.coupons

            LoadResult.Page(
                data = data ?: listOf(),
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (data.isNullOrEmpty() || data.size < PAGE_SIZE) {
                    // A short page ends paging. For example, 4 coupons gives null, while a full 10
                    // with a response page of 2 gives 3.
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
        // Ignores the anchor position, so a refresh always reloads from page 1.
        return 1
    }
}

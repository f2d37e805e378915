/*
 * Loads paged search results for one SPSearchParam, sending its search term and its derived filter
 * and sort arguments to the repository's makeSearch. Paging works as in the autocomplete source:
 * keys are page numbers from 1, and a short page ends the list.
 */
package com.seldetra.core.android.search.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.search.search.SPSearchParam
import java.io.IOException

class SPSearchSource(
    private val spRepository: SearchSpringRepository,
    val searchParam: SPSearchParam,
) : PagingSource<Int, SPResult>() {
    override fun getRefreshKey(state: PagingState<Int, SPResult>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SPResult> {
        val searchTerm = searchParam.searchTerm
        val args = searchParam.filterSortingArgs
        // Don't fetch if search term is empty
        if (searchTerm.isNullOrBlank())
            return LoadResult.Error(Error("empty"))
        // Search with page param
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            val searchArgs = args ?: mapOf()
            val response = spRepository.makeSearch(
                query = searchTerm,
                page = nextPageNumber,
                pageSize = params.loadSize,
                params = searchArgs
            )
            if (response == null || response.results == null) {
                return LoadResult.Error(Error("Network Error"))
            }
            val currentPage: Int = response.pagination?.currentPage ?: 0
            val prevKey: Int? = if (nextPageNumber == 1) null else nextPageNumber - 1
            // With loadSize 20, a full page 3 gives prevKey 2 and nextKey 4, while only 12 results
            // give nextKey null, so no further page is requested. Page 1 never has a prevKey.
            val nextKey: Int? =
                if (response.results.isNullOrEmpty() || response.results.size < (params.loadSize)) null else nextPageNumber + 1
            return LoadResult.Page(
                data = response.results,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            // Only IOException becomes an error result; other exception types are not caught here.
            LoadResult.Error(e)
        }
    }
}

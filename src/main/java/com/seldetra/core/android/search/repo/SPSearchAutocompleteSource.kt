/*
 * Supplies paged autocomplete results for one fixed search term to the Paging library. load turns
 * the requested page key into a makeAutocomplete call on the repository and maps the response to a
 * page with neighbouring keys. getRefreshKey picks the page to reload after invalidation. Page
 * numbers start at 1.
 */
package com.seldetra.core.android.search.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.networks.searchspring.SPResult
import java.io.IOException

class SPSearchAutocompleteSource(
    private val spRepository: SearchSpringRepository,
    val searchTerm: String
) : PagingSource<Int, SPResult>() {
    /**
     * Recovers the page number of the page nearest the anchor: a page with prevKey 2 gives 3, and
     * a first page (prevKey null) with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SPResult>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SPResult> {
        // A blank term fails at once, without calling the repository.
        if (searchTerm.isBlank()) return LoadResult.Error(Error("empty"))
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            val response = spRepository.makeAutocomplete(
                query = searchTerm,
                page = nextPageNumber,
                pageSize = params.loadSize
            )
            if (response == null || response.results == null) {
                return LoadResult.Error(Error("Network Error"))
            }
            val currentPage: Int = response.pagination?.currentPage ?: 0
            val prevKey: Int? = if (nextPageNumber == 1) null else nextPageNumber - 1
            val nextKey: Int? =
                if (response.results.isNullOrEmpty() || response.results.size < (params.loadSize)) null else nextPageNumber + 1
            return LoadResult.Page(
                data = response.results,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}

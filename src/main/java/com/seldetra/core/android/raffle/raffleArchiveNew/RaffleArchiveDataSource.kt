/*
 * Supplies the raffle archive to Paging 3 one page at a time. load asks the repository for the
 * page named by the key and maps each item through RaffleItemMapper. It then sets the neighbour
 * keys from the page number, the load size and the reported total count. getRefreshKey turns the
 * anchor position back into a page number so that a refresh reloads near what was on screen.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import java.io.IOException

class RaffleArchiveDataSource(
    private val raffleRepository: RaffleRepository
) : PagingSource<Int, RaffleItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RaffleItem> {
        // Start refresh at page 1 if undefined.
        val nextPageNumber = params.key ?: 1

        return try {
            var raffleData: List<RaffleItem> = ArrayList()
            val raffleItemPageDTO = raffleRepository.loadRaffleArchiveFull(
                page = nextPageNumber,
                pageSize = params.loadSize
            )

            if (raffleItemPageDTO != null) {
                raffleData = raffleItemPageDTO.items?.map {
                    RaffleItemMapper().apply(it)
                } ?: emptyList()

            } else {
                // A null response from the repository becomes an error result, not an empty page.
                return LoadResult.Error((Error("Network Error")))
            }

            val nextKey =
                if (raffleItemPageDTO.totalCount == null || raffleItemPageDTO.totalCount!! <= nextPageNumber * params.loadSize) {
                    null
                } else {
                    nextPageNumber + 1
                }

            val prevKey = if (nextPageNumber == 1) {
                null
            } else {
                nextPageNumber - 1
            }
            LoadResult.Page(
                data = raffleData,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (exception: IOException) {
            // Only an IOException becomes an error result; any other exception thrown by the
            // repository or mapper propagates.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RaffleItem>): Int? {
        // The page closest to the anchor position gives the page number for the refresh
        // load.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}

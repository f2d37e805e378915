/*
 * Exposes archived raffles as a paging flow of eight items per page, cached in viewModelScope so
 * collectors share loaded pages.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.raffle.repo.RaffleRepository

class RaffleArchiveViewModel(
    private val raffleRepository: RaffleRepository,
) : CoroutinesViewModel() {

    val data = Pager(
        PagingConfig(
            pageSize = 8,
            initialLoadSize = 8
        )
    ) {
        // Called for each new paging generation, such as after an invalidation or refresh.
        RaffleArchiveDataSource(raffleRepository)
    }.flow
        .cachedIn(viewModelScope)
}

package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class RaffleRepository(
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
): Repository {

    fun getRaffleArchiveList()
            : Flow<BaseResult<List<RaffleItemsUI>?>?> {
        // The token is read when the flow is created, not when it is collected.
        val token: String? = UserStore.getUserToken()

        return flow {
            try {
                emit(BaseResult.Loading())

                // A null token makes the non-null assertion throw inside the try, so collectors
                // get an Error result instead of a crash.
                val response = magentoService.getRaffleArchiveList(
                    authorization = token!!
                )
                // A null body emits nothing after Loading, and the flow completes with neither
                // Success nor Error.
                response.body()?.let { raffleItemsModels ->
                    RaffleItemsMapper().apply(raffleItemsModels).apply {
                        emit(BaseResult.Success<List<RaffleItemsUI>?>(this))
                    }
                }
            } catch (exception: Exception) {
                val errorMessage = errorHandler.parseError(exception).message
                // Uses "Network Error" when the parsed error has no message.
                emit(BaseResult.Error(exception, message = errorMessage ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null list from the DAO stays null rather than becoming empty. Mapping runs on IO.
     */
    fun getRaffleEnrolledList()
            : Flow<List<RaffleEnrolledUI?>?> =
        raffleEnrolledDao.getRafflesEnrolledAsFlow().map { rafflesEnrolled ->
            rafflesEnrolled?.let { raffleEnrolledModels ->
                RaffleEnrolledDbMapper()(raffleEnrolledModels = raffleEnrolledModels)
            }
        }.flowOn(Dispatchers.IO)

}

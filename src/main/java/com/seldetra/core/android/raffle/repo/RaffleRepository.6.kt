package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.networks.magento.model.RaffleItemPageDTO
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository internal constructor(
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
) : Repository {
    fun loadActiveSalesToken(productSku: String): Flow<BaseResult<SalesToken>> {
        return flow {
            val currentCheckoutData = salesTokenDao.getSalesTokens()
            // With no stored tokens or no match, the flow completes without emitting anything, not
            // even an Error.
            if (!currentCheckoutData.isNullOrEmpty()) {
                // The last matching token wins
                val data = currentCheckoutData.lastOrNull { it.configurableSKU == productSku  }
                if(data!=null){
                    emit(BaseResult.Success(data))
                }
            }
        }.flowOn(Dispatchers.IO)

    }
    fun loadActiveSalesTokenByRaffleId(raffleId: String): Flow<BaseResult<SalesToken>> {
        return flow {
            val currentCheckoutData = salesTokenDao.getSalesTokens()
            if (!currentCheckoutData.isNullOrEmpty()) {
                // The last matching token wins
                val data = currentCheckoutData.lastOrNull { it.raffleId.contains(raffleId)  }
                if(data!=null){
                    emit(BaseResult.Success(data))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loadRaffleArchiveFull(
        page: Int,
        pageSize: Int
    ): RaffleItemPageDTO? {
        val currentUserToken = UserStore.getUserToken()
        try {
            // A null token or a failed call makes this method return null instead of throwing.
            val response = magentoService.getRaffleArchiveNew(currentUserToken!!, page, pageSize)
            try {
                val raffle = response.body()
                // An empty body also gives null.
                if (raffle != null) {
                    return raffle
                }
                response.errorBody()
            } catch (exception: Exception) {

            }

        } catch (exception: Exception) {
            return null
        }
        return null
    }

    fun loadRaffleArchiveFullFlow(
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<RaffleItemPageDTO>> {
        // The token is read once, when the flow is built, not on each collection. A null token
        // throws inside the try below and reaches the collector as an Error.
        val currentUserToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.getRaffleArchiveNew(currentUserToken!!, page, pageSize)

                // With Retrofit, only one of body() and errorBody() is non-null, so at most one
                // result follows Loading.
                response.body()?.let { emit(BaseResult.Success(it)) }

                response.errorBody()
                    ?.let {
                        val error = errorHandler.parseError(response).message
                        emit(
                            BaseResult.Error(
                                message =  error
                            )
                        )
                    }

            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)


    }


}

package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleMapper
import com.seldetra.core.android.store.model.storeLocatorItemsToStoreMapper
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
    private val storeDao: StoreDao,
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val onlineProductDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    fun registerRaffleOnline(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        raffleItem: RaffleItem,
        latitude: String? = null,
        longitude: String? = null,
        sourceAction: String
    ): Flow<BaseResult<Any>> {
        // Read once when the flow is built, not when it is collected, so a later login is not seen
        // by an already-built flow.
        val token = UserStore.getUserToken()
        val raffleParam = RaffleCreateWithAttrRequest(
            raffleCode,
            instagramId,
            size,
            uid,
            firebasePushToken
        )
        // Cold flow: nothing is sent or stored until it is collected, and every collection sends
        // the request again.
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.registerRaffleOnline(
                    token!!,
                    latitude,
                    longitude,
                    sourceAction,
                    raffleParam
                )
                val body = response.body()
                // Local raffle, enrollment and store rows are written only when the response has a
                // body.
                if (body != null) {
                    //insert stores details
                    raffleItem.store?.let {
                        storeDao.insertStore(storeLocatorItemsToStoreMapper(it))
                    }
                    raffleDao.insertRaffle(onlineRaffleToRaffleMapper(raffleParam, raffleItem))
                    raffleEnrolledDao.insertRaffleEnrolled(
                        onlineRaffleToRaffleEnrolledMapper(raffleParam, raffleItem)
                    )
                    // Logged only after all inserts succeed; a failing insert goes to the catch
                    // and emits Error instead.
                    analyticsHelper.logRegisterRaffle(raffleCode, raffleItem.raffleId)
                }
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if(error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                    analyticsHelper.logRegisterIssueRaffle(
                        raffleCode,
                        error,
                        raffleItem.raffleId
                    )
                }
                emit(BaseResult.Success(data = ""))
            } catch (throwable: Exception) {
                val error = errorHandler.parseError(throwable)
                // Falls back to "Network Error" when the parser finds no message.
                emit(BaseResult.Error(throwable, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun removeAllEnrolledRaffles(): Flow<BaseResult<Any>> {
        // No flowOn and no Loading here, so the delete runs on the collector's dispatcher.
        return flow {
            val result = raffleEnrolledDao.deleteAllRafflesEnrolled()
            emit(BaseResult.Success(result))
        }
    }

    fun removeAllProductRequest(): Flow<BaseResult<Any>> {
        return flow {
            val result = onlineProductDao.deleteAllRequests()
            emit(BaseResult.Success(result))
        }
    }
}

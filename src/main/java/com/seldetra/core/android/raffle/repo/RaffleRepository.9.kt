package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
  private val raffleDao: RaffleDao,
  private val raffleEnrolledDao: RaffleEnrolledDao,
  private val rafflePushDataDao: RafflePushDataDao,
  private val onlineProductDao: OnlineProductDao,
  private val magentoService: MagentoService,
  private val errorHandler: ErrorHandler,
  private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Unlike the unregister flow, this emits no Loading, and DAO exceptions reach the collector.
     */
    fun removeProductRequest(onlineProduct: OnlineProduct) = flow<BaseResult<*>> {
        emit(onlineProductDao.deleteRequest(onlineProduct.id).let {
            BaseResult.Success<Int>(it)
        })
    }

    suspend fun saveRafflePushData(data: RafflePushData) {
        rafflePushDataDao.insertRafflePushDate(data)
    }

    fun unregisteredInRaffleById(raffle: RaffleItem): kotlinx.coroutines.flow.Flow<BaseResult<*>> {
        // The token is read when the flow is created, not when it is collected
        val userToken = UserStore.userToken
        return flow<BaseResult<*>> {
            try {
                emit(BaseResult.Loading(null))
                // A null raffle id is sent as 0.
                val item = raffle.id?.toInt() ?: 0
                // A null user token throws here; the catch below turns it into an Error after
                // Loading was emitted.
                val response = magentoService.unregisterInRaffleById(userToken!!, item)
                response.body()?.let { success ->
                    emit(BaseResult.Success(success))
                    analyticsHelper.eventRaffleRemoved()
                    analyticsHelper.logCancelRaffle(raffle.code ?: "", raffle.raffleId ?: 0)
                }
                // Local raffle rows are deleted whenever the call returns without throwing, even
                // when the response has no body and no Success was emitted.
                raffle.raffleId?.let {
                    raffleDao.deleteRaffle(it)
                    raffleEnrolledDao.deleteRaffleEnrolled(it)
                }
            } catch (e: Exception) {
                // Failures in the DAO deletes or analytics land here too, so an Error can follow
                // an already emitted Success.
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error<Unit>(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}

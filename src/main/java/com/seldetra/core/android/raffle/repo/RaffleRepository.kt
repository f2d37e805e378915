package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RafflePushParam
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each confirm call returns a cold flow. Nothing is sent until it is collected, and each
 * collection sends the request again.
 */
class RaffleRepository(
    private val storeDao: StoreDao,
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val raffleConfig: RaffleConfig,
) : Repository {

    /**
     * Emits Loading, then either Success with the body or Error. A response with neither a body
     * nor an error body ends after Loading.
     */
    fun confirmOnlineProduct(pushToken: String, uid: String): Flow<BaseResult<Boolean>> {
        // The token is read when this method is called, not when the flow is collected.
        val userToken = UserStore.getUserToken()
        val param = RafflePushParam(pushToken, uid)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                // A null token throws here and is caught below, so it surfaces as an Error rather
                // than a crash.
                val response = magentoService.pushConfirmOnlineProduct(userToken!!, param)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                    // Logged after emit returns, which is after the collector has handled Success.
                    analyticsHelper.eventOnlinePushConfirmed("")
                }

                if (response.errorBody() != null) {
                    analyticsHelper.eventOnlinePushConfirmedIssue("")
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, error.message))
                }
            } catch (e: Exception) {
                analyticsHelper.eventOnlinePushConfirmedIssue("")
                val error = errorHandler.parseError(e)
                // Falls back to a fixed message when the parsed error carries none.
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun confirmRaffle(pushToken: String, uid: String): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val param = RafflePushParam(pushToken, uid)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.pushConfirmRaffleOnline(userToken!!, param)
                response.body()?.let {
                    // Logged before emitting, unlike confirmOnlineProduct, so the event is
                    // recorded even if the collector fails on Success.
                    analyticsHelper.logPushConfirmRaffle("register")
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, error.message))
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun confirmRaffleWin(pushToken: String, uid: String): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val param = RafflePushParam(pushToken, uid)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.pushConfirmWinRaffleOnline(userToken, param)
                response.body()?.let {
                    analyticsHelper.logPushConfirmRaffle("win")
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

}

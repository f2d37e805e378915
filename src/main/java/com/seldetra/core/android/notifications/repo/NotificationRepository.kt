/*
 * Connects local storage (saved notification messages, sales tokens, online product requests,
 * raffle data) with the remote service for sales-token activation and push subscription. Most
 * operations return a cold Flow that runs on Dispatchers.IO and emits Loading first, then Success
 * or Error; saveMessage and saveSalesToken are plain suspend calls instead. Sales tokens are
 * linked to online product requests by matching a request's parentSku to a token's sku. Loading
 * tokens marks the matching requests as received, and removing a token marks them purchased or
 * expired before the token row is deleted. The repository keeps no mutable state of its own;
 * everything lives in the injected DAOs and UserStore.
 */
package com.seldetra.core.android.notifications.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.PushRequest
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateRequest
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatusCode
import com.seldetra.core.android.common.persistence.NotificationDao
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.profile.model.InAppMessageModel
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * All constructor dependencies are read-only references, so one instance can be shared across
 * callers without any ordering between its methods.
 */
class NotificationRepository(
    private val notificationDao: NotificationDao,
    private val salesTokenDao: SalesTokenDao,
    private val productDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val rafflePushDataDao : RafflePushDataDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
) : Repository {

    fun getStoredInAppMessages(): Flow<BaseResult<*>> {
        // The email is read when the method is called, not when the flow is collected, so a flow
        // built before a user switch still filters by the earlier user.
        val userEmail = UserStore.getUserEmail() ?: ""
        return flow<BaseResult<*>> {
            emit(BaseResult.Loading(null))
            // A null result from the DAO becomes an empty list, so the flow still emits Success
            // rather than skipping it.
            val notoficationMessages = (notificationDao.getAllNotificationMessages()
                ?.filter {
                    // The email comparison is case-sensitive because ignoreCase is false. Messages
                    // whose important flag is 1 are excluded here.
                    it.userEmail.equals(userEmail, false) && it.important != 1
                }
                ?.sortedByDescending { it.priority }
                ?.sortedByDescending { it.saveDate } ?: emptyList())
                .map { InAppMessageModel.fromSavedMessage(it) }
            // The two descending sorts before this line are stable, so the second one decides the
            // order: newest saveDate first, with higher priority first among equal dates. For
            // example, two messages saved at the same time with priorities 3 and 1 come out 3 then
            // 1. The mapped list is then passed through sortSavedMessages before it is emitted.
            emit(BaseResult.Success(InAppMessageModel.sortSavedMessages(notoficationMessages)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * hasPurchase chooses the state given to the matching online requests. A request that is
     * already purchased keeps that state, so a purchase is never downgraded to expired.
     */
    fun removeSaleToken(salesToken: SalesToken, hasPurchase : Boolean): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        emit(BaseResult.Loading(null))
        val requestsList = productDao.getOnlineRequests()
        requestsList?.forEach { request ->
            if (request.parentSku == salesToken.sku) {
                if (request.salesTokenState != OnlineProductState.SALES_TOKEN_PURCHASED.state) {
                    // With hasPurchase false, a request in any state other than purchased becomes
                    // expired. With hasPurchase true, it becomes purchased.
                    val newState = if (hasPurchase) OnlineProductState.SALES_TOKEN_PURCHASED.state else OnlineProductState.SALES_TOKEN_EXPIRED.state
                    productDao.updateOnlineProduct(request.copy(salesTokenState = newState))
                }
            }
        }
        // The token row is deleted only after the matching requests are updated. The emitted value
        // is the count the DAO reports, so 0 means no row had that id.
        val deletedCount = salesTokenDao.deleteSalesToken(salesToken.id)
        emit(BaseResult.Success(deletedCount))
    }.flowOn(Dispatchers.IO)

    fun removeAllSaleTokens(): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        emit(BaseResult.Loading(null))
        // Emits the number of token rows the DAO reports as removed.
        val deletedCount = salesTokenDao.deleteAllSalesTokens()
        emit(BaseResult.Success(deletedCount))
    }.flowOn(Dispatchers.IO)

    fun activateSalesToken(token: String, raffleId: String?): Flow<BaseResult<*>> {
        // The auth token is captured when the method is called. The request itself is sent only
        // when the flow is collected.
        val authToken = UserStore.getUserToken()
        return flow<BaseResult<*>> {
            try {
                val request = SalesTokenActivateRequest(token)
                emit(BaseResult.Loading(null))
                val response = magentoService.activateSalesToken(authToken!!, request)
                // For a Retrofit response, body() is null when the call was unsuccessful, and
                // errorBody() is set only then. So at most one of this block and the errorBody
                // block below emits a result.
                response.body()?.let { activated ->
                    if (
                        activated
                    ) {
                        // On a successful activation, the stored push data for that raffle is
                        // removed, but only when a raffleId was passed.
                        raffleId?.let {
                            rafflePushDataDao.deleteRafflePushDate(it)
                        }
                        analyticsHelper.logAddToCartForRaffle()
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES)))
                    } else {
                        // A false body means the server declined the activation. It is reported as
                        // a Success carrying the NO status, not as an Error.
                        analyticsHelper.eventOnlineSalesTokenActivatedIssue("")
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ACTIVATE_STATUS_NO)))
                    }
                }
                response.errorBody()?.let {
                    analyticsHelper.eventOnlineSalesTokenActivatedIssue("")
                    val parsed = errorHandler.parseError(response)
                    // 400, 401, 410 and 411 map to a status here, as in the catch below. Any other
                    // error code emits an Error.
                    when (parsed.code) {
                        400 -> {
                            emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_400, parsed.message)))
                        }
                        401 -> {
                            emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_401, parsed.message)))
                        }
                        410 -> {
                            emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_410, parsed.message)))
                        }
                        411 -> {
                            emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_411, parsed.message)))
                        }
                        else -> {
                            emit(BaseResult.Error(Exception(parsed.message), parsed.message ?: "Network Error"))
                        }
                    }
                }
            } catch (e: Exception) {
                // The cancellation exception is rethrown so that cancelling the collector stops
                // the flow instead of being turned into an error result.
                if (e is CancellationException) throw e
                analyticsHelper.eventOnlineSalesTokenActivatedIssue("")
                // Here the error is parsed from the thrown exception, not from a response. The
                // same four codes are mapped to activation statuses as in the errorBody branch.
                val parsed: ParsedNetworkError = errorHandler.parseError(e)
                when (parsed.code) {
                    400 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_400, parsed.message)))
                    }
                    401 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_401, parsed.message)))
                    }
                    410 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_410, parsed.message)))
                    }
                    411 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_411, parsed.message)))
                    }
                }
                emit(BaseResult.Error(e, parsed.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun saveMessage(notificationMessage: NotificationMessage) {
        // This is not wrapped in a flow, so it runs in whatever coroutine context the caller uses.
        notificationDao.insertNotificationMessage(notificationMessage)
    }

    fun loadSalesTokens(): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        emit(BaseResult.Loading(null))
        val tokens = salesTokenDao.getSalesTokens()
        tokens.isNullOrEmpty().let {
            // When there are no tokens, the flow emits an empty list and return@flow ends it
            // early, so no online requests are touched.
            if (it) {
                emit(BaseResult.Success(listOf<SalesToken>()))
                return@flow
            }
        }
        // Every online request is compared with every token. Each match copies the request's image
        // and productSku into the token, marks the request as received and logs an event. A
        // request that matches several tokens is therefore updated and logged once for each match.
        productDao.getOnlineRequests()?.forEach { token ->
            tokens?.forEach { item ->
                if (token.parentSku == item.sku) {
                    salesTokenDao.updateSalesToken(item.copy(
                        image = token.image, configurableSKU = token.productSku))
                    productDao.updateOnlineProduct(token.copy(salesTokenState = OnlineProductState.SALES_TOKEN_RECEIVED.state))
                    analyticsHelper.eventOnlinePushReceiveSalesToken(item.sku)
                }
            }
        }
        // The emitted list is the one read at the start of the flow.
        emit(BaseResult.Success(tokens))
    }.flowOn(Dispatchers.IO)

    fun hideBannerSaleToken(salesToken: SalesToken): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        emit(BaseResult.Loading(null))
        // The banner flag is cleared by writing a copy of the token through insertSalesToken. The
        // emitted true is fixed and does not depend on the DAO result.
        salesTokenDao.insertSalesToken(salesToken.copy(isShowBanner = false))
        emit(BaseResult.Success(true))
    }.flowOn(Dispatchers.IO)

    fun deleteAndUpdateInAppMessages(messageForDelete: InAppMessageModel): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        emit(BaseResult.Loading(null))
        // A message is identified by its save time together with its title and body text. A null
        // title or body is passed as an empty string. The emitted count is the DAO's result.
        val count = notificationDao.deleteMessage(messageForDelete.saveDateInMs, messageForDelete.title ?: "", messageForDelete.messageBody ?: "")
        emit(BaseResult.Success(count))
    }.flowOn(Dispatchers.IO)

    /** Push Notifications **/
    fun pushSubscribe(token: String, uid: String): Flow<BaseResult<*>> {
        // The auth token is read when the method is called. A response that is unsuccessful and
        // has no body emits Loading and then Error.
        val authToken = UserStore.getUserToken()
        return flow<BaseResult<*>> {
            try {
                val request = PushRequest(token = token, uid = uid)
                emit(BaseResult.Loading(null))
                val response = magentoService.pushSubscribe(authToken!!, request)
                // A successful response with a null body emits only Loading.
                response.body()?.let {
                    emit(BaseResult.Success(true))
                }
                if (!response.isSuccessful) {
                    val parsed = errorHandler.parseError(response)
                    emit(BaseResult.Error(Exception(parsed.message), parsed.message ?: "Network Error"))
                }
            } catch (e: Exception) {
                val parsed = errorHandler.parseError(e)
                emit(BaseResult.Error(e, parsed.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike pushSubscribe and pushUpdate, this takes the auth token from the caller instead of
     * UserStore. Although it is marked suspend, it only builds a cold flow, so nothing is sent
     * until the flow is collected.
     */
    suspend fun pushUnsubscribe(token: String, uid: String, authToken: String): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        try {
            val request = PushRequest(token = token, uid = uid)
            emit(BaseResult.Loading(null))
            val response = magentoService.pushUnsubscribe(authToken, request)
            response.body()?.let {
                emit(BaseResult.Success(true))
            }
            if (!response.isSuccessful) {
                val parsed = errorHandler.parseError(response)
                emit(BaseResult.Error(Exception(parsed.message), parsed.message ?: "Network Error"))
            }
        } catch (e: Exception) {
            val parsed = errorHandler.parseError(e)
            emit(BaseResult.Error(e, parsed.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun pushUpdate(token: String, uid: String): Flow<BaseResult<*>> {
        // This follows the same emit pattern as pushSubscribe but calls the update endpoint. The
        // token comes from UserStore when the method is called.
        val authToken = UserStore.getUserToken()
        return flow<BaseResult<*>> {
            try {
                val request = PushRequest(token = token, uid = uid)
                emit(BaseResult.Loading(null))
                val response = magentoService.pushUpdate(authToken!!, request)
                response.body()?.let {
                    emit(BaseResult.Success(true))
                }
                if (!response.isSuccessful) {
                    val parsed = errorHandler.parseError(response)
                    emit(BaseResult.Error(Exception(parsed.message), parsed.message ?: "Network Error"))
                }
            } catch (e: Exception) {
                val parsed = errorHandler.parseError(e)
                emit(BaseResult.Error(e, parsed.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun saveSalesToken(salesToken: SalesToken): SalesToken {
        val image = salesToken.image
        // An image that is null or empty is taken from the first enrolled raffle whose sku equals
        // the token's configurableSKU. If no raffle matches, or the DAO returns null, the token is
        // stored as given.
        return if (image.isNullOrEmpty()){
            raffleEnrolledDao.getRafflesEnrolled()?.firstOrNull { it.sku == salesToken.configurableSKU }?.let {
                val updatedToken = salesToken.copy(image = it.productImage)
                salesTokenDao.insertSalesToken(updatedToken)
                // The returned token is the exact object that was inserted, so callers see the
                // image that was filled in.
                updatedToken
            } ?: run {
                salesTokenDao.insertSalesToken(salesToken)
                salesToken
            }
        } else {
            salesTokenDao.insertSalesToken(salesToken)
            salesToken
        }
    }
}

/*
 * Both profile flows follow one pattern: emit Loading, call the Magento service with the stored
 * user token, then map the HTTP response to a result, with a parsed 401 becoming
 * RequireAuthorization. Thrown exceptions are caught and turned into Error, and all of the work
 * runs on Dispatchers.IO. loadSellerProducts skips the flow wrapper and returns the page body or
 * null directly.
 */
package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.common.persistence.TicketDraftDao
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The signed-in customer's seller (consignment) profile and a seller's listed products. The
 * profile flows emit Loading, then one Success, RequireAuthorization or Error.
 */
class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    private val errorHandler: ErrorHandler,
    private val userDao: UserDao,
    private val ticketDraftDao: TicketDraftDao
) : Repository {

    fun getConsignmentProfile(): Flow<BaseResult<ConsignmentProfileResponse>> = flow {
        emit(BaseResult.Loading(null))
        val response = magentoService.getConsignmentProfile(UserStore.getUserToken())
        // A present body becomes Success; when neither a body nor an error body is present, the
        // flow ends after Loading.
        response.body()?.let { emit(BaseResult.Success(it)) }
        response.errorBody()?.let {
            val error = errorHandler.parseError(response)
            // Only a parsed code of 401 keeps the server's message; any other error code gets the
            // fixed text "Network Error".
            if (error.code == 401) emit(BaseResult.RequireAuthorization(error.message))
            else emit(BaseResult.Error(null, "Network Error"))
        }
    }.catch { e ->
        if (e !is Exception) throw e
        // Throwables that are not Exceptions are rethrown above; exceptions become Error with the
        // parsed message, or "Network Error" when that message is null.
        emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
    }.flowOn(Dispatchers.IO)

    fun setConsignmentUserName(userName: String, encodedImage: String?): Flow<BaseResult<ConsignmentProfileResponse>> = flow {
        emit(BaseResult.Loading(null))
        // The image is optional, so a null encodedImage is sent as a null profileImage alongside
        // the new name.
        val response = magentoService.setConsignmentProfile(
            UserStore.getUserToken(),
            ConsignmentProfileRequest(userName = userName, profileImage = encodedImage)
        )
        response.body()?.let { emit(BaseResult.Success(it)) }
        response.errorBody()?.let {
            val error = errorHandler.parseError(response)
            // Same mapping as in getConsignmentProfile: 401 keeps the server message, other codes
            // get "Network Error".
            if (error.code == 401) emit(BaseResult.RequireAuthorization(error.message))
            else emit(BaseResult.Error(null, "Network Error"))
        }
    }.catch { e ->
        if (e !is Exception) throw e
        emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
    }.flowOn(Dispatchers.IO)

    /** One page of a seller's products; null when the server answers with an error. */
    suspend fun loadSellerProducts(userName: String, currentPage: Int, limit: Int): MagentoProductsWithFilterDTO? {
        val response = magentoService.loadSellerProducts(UserStore.getUserToken(), userName, currentPage, limit)
        // An error body takes priority over the body, and a response with no body also yields
        // null.
        return if (response.errorBody() != null) null else response.body()
    }
}

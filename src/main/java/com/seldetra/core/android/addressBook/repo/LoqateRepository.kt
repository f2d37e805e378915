/*
 * Turns typed text into Find suggestions and a suggestion id into a single full address, each
 * returned as a cold Flow. getAddressData asks the DAO before the network and writes back each
 * item it retrieves, so a later call with that id makes no request. Both functions take the result
 * from the response body or error body the same way.
 */
package com.seldetra.core.android.addressBook.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.model.loqate.LoqateFindRequest
import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveRequest
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Address autocomplete through Loqate: Find for the suggestions of a typed text (inside a
 * container when one is picked), Retrieve for the full address of a suggestion, kept in Room so a
 * suggestion is retrieved once. Each flow emits Loading, then one Success or Error.
 */
class LoqateRepository(
    private val loqateClient: LoqateClient,
    private val appConfig: MainAppConfig,
    private val loqateRetrieveItemDao: LoqateRetrieveItemDao,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * Each collector starts its own Loading and request. flowOn moves the DAO and network work to
     * the IO dispatcher, while values still reach the collector on its own context.
     */
    fun getAutocompleteData(inputText: String, container: String?): Flow<BaseResult<LoqateFindResponse>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = loqateClient.findRequest(
                LoqateFindRequest(key = LOQATE_KEY, text = inputText, country = COUNTRIES, container = container)
            )
            // Success comes from a non-null body and Error from a non-null error body. When both
            // are null, only Loading is emitted.
            response.body()?.let { emit(BaseResult.Success(it)) }
            response.errorBody()?.let { emit(BaseResult.Error(null, "Network Error")) }
        } catch (e: Exception) {
            // Any exception thrown by the request becomes an Error carrying ErrorHandler's
            // message, or "Network Error" when that message is null.
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun getAddressData(id: String): Flow<BaseResult<LoqateRetrieveItem>> = flow {
        try {
            emit(BaseResult.Loading(null))
            // A stored item for this id ends the flow with Success and makes no network call.
            val stored = loqateRetrieveItemDao.getLoqateRetrieveItem(id)
            if (stored != null) {
                emit(BaseResult.Success(stored))
            } else {
                val response = loqateClient.retrieveRequest(LoqateRetrieveRequest(key = LOQATE_KEY, id = id))
                response.body()?.let { body ->
                    val item = body.items?.firstOrNull()
                    if (item != null) {
                        // The item is stored before Success is emitted, so the next call with this
                        // id finds it at the DAO step.
                        loqateRetrieveItemDao.insertLoqateRetrieveItem(item)
                        emit(BaseResult.Success(item))
                    } else {
                        emit(BaseResult.Error(null, "Address not found"))
                    }
                }
                response.errorBody()?.let { emit(BaseResult.Error(null, "Network Error")) }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    private companion object {
        /** The account key Loqate asks for in every request (the build carries none of its own). */
        const val LOQATE_KEY = "app"
        // Sent as the country of every Find request.
        const val COUNTRIES = "US"
    }
}

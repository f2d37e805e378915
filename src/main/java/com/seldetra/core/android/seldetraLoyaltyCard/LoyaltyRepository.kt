/*
 * Wraps two loyalty-card endpoints of MagentoService. Each function returns a cold flow, so
 * nothing is sent until it is collected, and every collection sends a new request on the IO
 * dispatcher. A response that has neither a body nor an error body ends after Loading, with no
 * outcome emitted. Failures become BaseResult.Error, with the text from ErrorHandler or "Network
 * Error" as the fallback.
 */
package com.seldetra.core.android.seldetraLoyaltyCard

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyCustomerRegisterRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Store loyalty card calls as cold flows of BaseResult: Loading first, then one outcome. Neither
 * call sends a customer token.
 */
class LoyaltyRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * The request takes sunbitId first, then loyaltyNumber, then email, which is not this
     * function's parameter order.
     */
    fun seldetraLoyaltyValidate(loyaltyNumber: String?, sunbitId: String?, email: String?) = flow<BaseResult<SeldetraLoyaltyValidateResponse>> {
        try {
            emit(BaseResult.Loading(null))

            val response = magentoService.seldetraLoyaltyCardValidate(
                SeldetraLoyaltyValidateRequest(sunbitId, loyaltyNumber, email)
            )

            // A Retrofit body is null for unsuccessful responses, so a non-null body means
            // success.
            val body = response.body()
            if (body != null) {
                emit(BaseResult.Success(body))
            } else if (response.errorBody() != null) {
                // If the parsed message is null, the Exception has no message and the shown text
                // is "Network Error".
                val error = errorHandler.parseError(response)
                emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
            }
        } catch (e: Exception) {
            // Thrown network or parsing failures are turned into Error through parseError(e)
            // rather than escaping to the collector.
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The request nests email, firstName and lastName in CustomerRequest, followed by password,
     * sunbitId and loyaltyNumber; the reply uses the validate response type.
     */
    fun seldetraLoyaltyRegister(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        loyaltyNumber: String?,
        sunbitId: String?
    ) = flow<BaseResult<SeldetraLoyaltyValidateResponse>> {
        try {
            emit(BaseResult.Loading(null))

            val response = magentoService.seldetraLoyaltyCardCustomerRegister(
                SeldetraLoyaltyCustomerRegisterRequest(
                    CustomerRequest(email, firstName, lastName),
                    password,
                    sunbitId,
                    loyaltyNumber
                )
            )

            val body = response.body()
            if (body != null) {
                emit(BaseResult.Success(body))
            } else if (response.errorBody() != null) {
                val error = errorHandler.parseError(response)
                emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)
}

/*
 * Wraps the Magento customer calls for login, Facebook and Google tokens, password reset, password
 * change and sign-up as cold flows that run on Dispatchers.IO. Each flow emits Loading first, then
 * Success when the response body is non-null, and Error when an error body is present. Any
 * exception becomes Error, with its message taken from ErrorHandler. Of these methods, only
 * getUserToken writes session state: it saves the token and, through storeCustomer, the customer
 * profile into UserStore. changeUserPassword reads that token back, so a login has to come first.
 */
package com.seldetra.core.android.auth

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.seldetra.core.android.common.network.model.profile.JWTTokenParam
import com.seldetra.core.android.common.network.model.profile.LoginPassParam
import com.seldetra.core.android.common.network.model.profile.MagentoLoginParam
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest
import com.seldetra.core.android.common.network.model.profile.SocialTokenParam
import com.seldetra.core.android.common.network.model.profile.UserChangePasswordParam
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own; the only shared state it touches is the global UserStore, which it
 * both reads and writes.
 */
class LoginRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
) : Repository {

    fun getUserToken(
        userName: String,
        password: String,
        needNewsletterSubscription: Boolean = false
    ): Flow<BaseResult<MagentoTokenDTO>> = flow {
        // The flow is cold, so nothing runs until it is collected, and each new collection sends
        // the login request again.
        try {
            val loginModel = LoginPassParam(userName, password)
            emit(BaseResult.Loading(null))
            val response = magentoService.getCustomerToken(loginModel)
            val body = response.body()
            body?.let { magentoTokenDTO ->
                // 1000 marks a successful login; every other code is reported as bad credentials
                when (magentoTokenDTO.error) {
                    1000 -> {
                        // The token is saved before the customer data is checked, because the
                        // newsletter call below reads it back from UserStore and not from the
                        // response. If customerData is null, the token remains stored even though
                        // Error is emitted.
                        UserStore.setUserToken(magentoTokenDTO.token)
                        val userDTO = magentoTokenDTO.customerData
                        val user = MagentoUserMapper()
                        if(userDTO != null){
                            val magentoUser = user.apply(userDTO)
                            // The profile fields are written before the analytics event and before
                            // Success, so anything that collects Success can already read the
                            // customer from UserStore.
                            storeCustomer(magentoUser)
                            analyticsHelper.eventLogInEmailAndPass(true, magentoUser.email)
                            // This call runs before Success is emitted. If it throws, or userToken
                            // is null, the login still emits Success, since UserStore has already
                            // been filled.
                            if (needNewsletterSubscription) {
                                try {
                                    magentoService.subscribeToNewsLetter(UserStore.getUserToken()!!)
                                } catch (e: CancellationException) {
                                    // Cancellation is rethrown so that a cancelled collector stops
                                    // the flow; otherwise the empty catch below would swallow it
                                    // and go on to emit Success.
                                    throw e
                                } catch (e: Exception) {
                                }
                            }
                            emit(BaseResult.Success(magentoTokenDTO))
                        }
                        else
                            emit(
                                BaseResult.Error(
                                    null,
                                    "Incorrect email or password. Please check your credentials."
                                )
                            )
                    }
                    // Only code 1000 is treated as a success, so a body with any other error code
                    // emits Error and never touches UserStore.
                    1004 -> emit(
                        BaseResult.Error(
                            null,
                            "Incorrect email or password. Please check your credentials."
                        )
                    )
                    else -> emit(
                        BaseResult.Error(
                            null,
                            "Incorrect email or password. Please check your credentials."
                        )
                    )
                }
            }

            // This check runs separately from the body check. With Retrofit's Response, a
            // successful call has no error body and a failed call has no body, so usually only one
            // of the two emits. A successful response with an empty body, such as a 204, emits
            // only Loading.
            if (response.errorBody() != null) {
                emit(
                    BaseResult.Error(
                        null, errorHandler.parseError(response).message ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown by the mapper or by the UserStore writes end up here as well, not
            // only network failures.
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The body is passed through unchanged: its error code is not checked, nothing is written to
     * UserStore, and no analytics event is sent, so the caller must handle all three.
     */
    fun getMagentoFacebookToken(param: SocialTokenParam): Flow<BaseResult<MagentoTokenDTO>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = magentoService.getTokenByFacebook(param)
            val body = response.body()
            body?.let { magentoTokenDTO -> emit(BaseResult.Success(magentoTokenDTO)) }
            if (response.errorBody() != null) {
                emit(
                    BaseResult.Error(
                        null, errorHandler.parseError(response).message ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same pattern as the Facebook call: a non-null body is emitted as Success
     * whatever its content, and storing the session is left to the caller.
     */
    fun getJWTTokenGoogle(param: JWTTokenParam): Flow<BaseResult<MagentoTokenDTO>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = magentoService.getTokenByGoogle(param)
            val body = response.body()
            body?.let { magentoTokenDTO -> emit(BaseResult.Success(magentoTokenDTO)) }
            if (response.errorBody() != null) {
                emit(BaseResult.Error(null, errorHandler.parseError(response).message ?: ""))
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)


    fun resetUserPassword(email: String): Flow<BaseResult<Boolean>> {
        // The request is built once, when the method is called, with the fixed template
        // "email_reset". Each collection of the returned flow sends that same request.
        val passwordResetRequest =
            PasswordResetRequest(
                email = email,
                template = "email_reset"
            )
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.resetPassword(passwordResetRequest)
                val apiResult = response.body()
                // Success wraps the Boolean exactly as the server returns it, so Success(false)
                // can occur, and callers must check the value and not only the result type.
                apiResult?.let { emit(BaseResult.Success(it)) }

                if (response.errorBody() != null) {
                    emit(BaseResult.Error(null, errorHandler.parseError(response).message ?: ""))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun changeUserPassword(currentPassword: String, newPassword: String): Flow<BaseResult<Boolean>> {
        val changePasswordRequest = UserChangePasswordParam(currentPassword, newPassword)
        // The token is read when the method is called, not when the flow is collected. If no one
        // is logged in it is null, and the `!!` below throws inside the try, so the flow emits
        // Error instead of crashing.
        val customerToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.changeUserPassword(customerToken!!, changePasswordRequest)
                val body = response.body()
                body?.let {emit(BaseResult.Success(it))}
                if (response.errorBody() != null) {
                    emit(BaseResult.Error(null, errorHandler.parseError(response).message ?: ""))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }


    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): Flow<BaseResult<MagentoUser>> {
        val magentoLoginParam =
            MagentoLoginParam(CustomerRequest(email, firstName, lastName), password)
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.signUp(magentoLoginParam)
                val magentoUserDTO = response.body()
                // The analytics event is sent before mapping. If the mapper throws, the event has
                // already been logged and the catch emits Error.
                magentoUserDTO?.let {
                    analyticsHelper.eventSignUpEmailAndPass(true, it.email)
                    // Sign-up returns the mapped user but stores neither a token nor the profile,
                    // so the app is not logged in after this succeeds.
                    emit(BaseResult.Success(MagentoUserMapper().apply(it)))
                }

                if (response.errorBody() != null) {
                    emit(BaseResult.Error(null, errorHandler.parseError(response).message ?: ""))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /** Keeps the signed-in customer in UserStore (the e-mail sign-in and the social sign-ins). */
        @JvmStatic
        fun storeCustomer(magentoUser: MagentoUser) {
            // Each field is written with its own setter, one after another. If one setter throws,
            // the fields written before it keep the new customer's values and the later fields
            // keep their previous values.
            UserStore.setUserEmail(magentoUser.email)
            UserStore.setMyStoreCode(magentoUser.myStoreCode)
            UserStore.setUserLastName(magentoUser.lastName)
            UserStore.setUserFirstName(magentoUser.firstName)
            UserStore.setUserUID(magentoUser.uid)
            UserStore.setUserRewardsPointBalance(magentoUser.rewardPointBalanceText)
            UserStore.setUserRewardsCurrency(magentoUser.rewardCurrencyAmountText)
            UserStore.setUserLoyaltyActivated(magentoUser.loyaltyCardActive)
            UserStore.setUserId(magentoUser.id)
            UserStore.setGreenRewardsUserStatus(magentoUser.greenRewardsStatus)
            UserStore.setSunbitUserStatus(magentoUser.sunbitEnabled)
        }
    }
}

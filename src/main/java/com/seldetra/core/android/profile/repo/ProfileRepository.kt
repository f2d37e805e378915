/*
 * Fetches, saves and reports the signed-in user's profile, reward histories, loyalty card, raffle
 * and newsletter state against MagentoService, and streams each result to callers as a cold Flow
 * of BaseResult. Each public method reads the session token from UserStore when it is called, then
 * returns a flow that, once collected, emits Loading, performs one network call on Dispatchers.IO
 * and emits a single outcome. The two profile calls also write the mapped user into the DAO and
 * copy its fields into UserStore before emitting Success. The DAO-backed flows at the top let
 * observers follow stored profiles without any network call.
 */
package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.base_ui.mapper.RewardsPointHistoryMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUserCustomerParam
import com.seldetra.core.android.profile.model.MagentoUserRequest
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.raffle.model.UserProfile
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.IOException

/**
 * Implements Repository over the Magento service, the error parser and the user DAO. The fields
 * marked internal can be reached from the same module, including the activation routine that
 * receives this instance in activateLoyaltyCard.
 */
class ProfileRepository constructor(
        internal val magentoService: MagentoService,
        private val appConfig: MainAppConfig,
        internal val errorHandler: ErrorHandler,
        internal val userDao: UserDao,
        internal val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * distinctUntilChanged drops a DAO emission that equals the previous one, so collectors react
     * only when the stored profile for this email actually changes.
     */
    fun loadSaveUserProfileAsFlow(email: String) = userDao.getUserProfileAsFlow(email).distinctUntilChanged()
    /**
     * Same filtering as the user profile flow, applied to the seller profile stored for the given
     * email.
     */
    fun loadSellerProfileAsFlow(email: String) = userDao.getSellerProfileAsFlow(email).distinctUntilChanged()

    /**
     * Get user profile information
     */
    fun getProfileInformation() = run {
        // run evaluates the token when getProfileInformation is called, not when the flow is
        // collected. A flow built before login and collected afterwards still holds the old,
        // possibly null, token.
        val token = UserStore.getUserToken()
        flow {
            try {
                // Loading is always the first emission. If the response has neither a body nor an
                // error body, nothing follows it and the flow completes.
                emit(BaseResult.Loading(null))

                // A null token makes token!! throw NullPointerException inside the try. The catch
                // below turns that into BaseResult.Error rather than letting it end the flow.
                val response = magentoService.getProfileInformation(token!!)

                val body = response.body()
                if (body != null) {
                    // A null email is stored in the profile as an empty string. The other nullable
                    // fields go into UserProfile unchanged.
                    val user = MagentoUserMapper().apply(body)
                    val profile = UserProfile (
                            user.email ?: "",
                            user.id,
                            user.lastName,
                            user.firstName,
                            user.uid,
                            user.loyaltyCardActive
                    )

                    // The DAO insert completes before any UserStore write or the Success emission.
                    // By the time Success reaches the collector, the stored profile already holds
                    // this response.
                    withContext(Dispatchers.IO) {
                        insertFetchedProfile(profile)
                    }

                    UserStore.setUserEmail(user.email)
                    UserStore.setMyStoreCode(user.myStoreCode)
                    UserStore.setUserLastName(user.lastName)
                    UserStore.setUserFirstName(user.firstName)
                    UserStore.setUserUID(user.uid)
                    UserStore.setUserRewardsPointBalance(user.rewardPointBalanceText)
                    UserStore.setUserRewardsCurrency(user.rewardCurrencyAmountText)
                    UserStore.setUserLoyaltyActivated(user.loyaltyCardActive)
                    // A missing id is stored as the string "0", so UserStore never receives null
                    // for the user id.
                    UserStore.setUserId(user.id ?: "0")
                    UserStore.setGreenRewardsUserStatus(user.greenRewardsStatus)
                    UserStore.setSunbitUserStatus(user.sunbitEnabled)

                    emit(BaseResult.Success(user))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)

                        // A 401 error body asks for authorization. Other error codes emit Error.
                        if (error?.code == 401) { // unauthorized
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            // When the parser returns null, the wrapped Exception has a null
                            // message and the user-facing text falls back to "Network Error". For
                            // example, an unparseable 500 body yields Error with "Network Error".
                            emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                        }
                    }
                }

            } catch (e: Exception) {
                // The exception is parsed for a readable message. If none is found the text is
                // "Network Error", and the original exception is kept in the result.
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?:"Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Save User profile
     */
    fun saveProfileInformation(firstName: String, lastName: String, email: String) = run {
        val token = UserStore.getUserToken()
        // The request object is built from the arguments when saveProfileInformation is called, so
        // every collection of the returned flow sends the same name and email.
        val userParam = MagentoUserCustomerParam(email, firstName, lastName)
        val magentoUserRequest = MagentoUserRequest(userParam)
        flow {
            try {
                emit(BaseResult.Loading(null))

                // Uses the same result handling as getProfileInformation: body means Success with
                // the mapped user, a 401 error body means RequireAuthorization, and any other
                // error body or exception means Error.
                val response = magentoService.saveProfileInformation(token!!, magentoUserRequest)

                val body = response.body()
                if (body != null) {
                    val user = MagentoUserMapper().apply(body)
                    val profile = UserProfile (
                            user.email ?: "",
                            user.id,
                            user.lastName,
                            user.firstName,
                            user.uid,
                            user.loyaltyCardActive
                    )

                    withContext(Dispatchers.IO) {
                        // Saved profiles go through insertSavedProfile instead of
                        // insertFetchedProfile. After that the UserStore fields are refreshed from
                        // the server's reply, not from the submitted arguments.
                        insertSavedProfile(profile)
                    }

                    UserStore.setUserEmail(user.email)
                    UserStore.setMyStoreCode(user.myStoreCode)
                    UserStore.setUserLastName(user.lastName)
                    UserStore.setUserFirstName(user.firstName)
                    UserStore.setUserUID(user.uid)
                    UserStore.setUserRewardsPointBalance(user.rewardPointBalanceText)
                    UserStore.setUserRewardsCurrency(user.rewardCurrencyAmountText)
                    UserStore.setUserLoyaltyActivated(user.loyaltyCardActive)
                    UserStore.setUserId(user.id ?: "0")
                    UserStore.setGreenRewardsUserStatus(user.greenRewardsStatus)
                    UserStore.setSunbitUserStatus(user.sunbitEnabled)

                    emit(BaseResult.Success(user))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)

                        if (error?.code == 401) { // unauthorized
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                        }
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?:"Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get user rewards history
     */
    fun getRewardHistory() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.getRewardHistory(token!!)

                val body = response.body()
                if (body != null) {
                    // All three history methods map their body with RewardsPointHistoryMapper and
                    // share the same 401 and error handling. They differ only in the service
                    // endpoint they call.
                    emit(BaseResult.Success(RewardsPointHistoryMapper().apply(body)))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)

                        if (error?.code == 401) { // unauthorized
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                        }
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same flow as getRewardHistory, but reads getGreenPointHistory from the service.
     */
    fun getGreenRewardsHistory() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.getGreenPointHistory(token!!)

                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(RewardsPointHistoryMapper().apply(body)))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)

                        if (error?.code == 401) { // unauthorized
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                        }
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same flow as getRewardHistory, but reads getSunbitHistory from the service.
     */
    fun getSunbitHistory() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.getSunbitHistory(token!!)

                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(RewardsPointHistoryMapper().apply(body)))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)

                        if (error?.code == 401) { // unauthorized
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                        }
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Activate user loyalty card and read back its status
     */
    fun activateLoyaltyCard(isRetry: Boolean) = run {
        val token = UserStore.getUserToken()
        // activation delay is configured in seconds
        val timeout = UserStore.getLoyaltyActivationDelay().toLong() * 1000
        flow<BaseResult<LoyaltyCardStatus>> {
            // All emissions, including any Loading, come from the activateLoyaltyCard extension on
            // the flow collector. It receives this repository, the retry flag, the captured token
            // and the timeout in milliseconds.
            this.activateLoyaltyCard(this@ProfileRepository, isRetry, token, timeout)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Check if user already have active raffle
     */
    fun checkUserHaveActiveRaffle() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.checkUserHaveActiveRaffle(token!!)

                val body = response.body()
                if (body != null) {

                    // The value is inverted: Success(false) is emitted only when activeRaffles is
                    // exactly true. Both false and a missing field give Success(true).
                    emit(BaseResult.Success(body.activeRaffles != true))
                } else {
                    if (response.errorBody() != null) {
                        // An error body is reported as Success(true), the same as "no active
                        // raffle", so collectors never see Error or RequireAuthorization from this
                        // method.
                        emit(BaseResult.Success(true))
                    }
                }

            } catch (e: Exception) {
                // Exceptions, including a null token failing the !! check, also give
                // Success(true).
                emit(BaseResult.Success(true))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Check newsletter subscription status
     */
    fun getSubscribeToNewsLetterStatus(email: String) = run {
        // When checkUser is false the request is sent with a null token and only the email, so the
        // status can be queried without a session.
        val token = if (UserStore.checkUser()) UserStore.getUserToken() else null
        flow {
            try {
                emit(BaseResult.Loading(null))

                // Collectors get two emissions before the result: Loading, then a Success carrying
                // SubscribeStatus.LOADING. The final state is always a Success, never Error.
                emit(BaseResult.Success(SubscribeStatus.LOADING))
                val response = magentoService.getSubscribeToNewsLetterStatus(token, email)
                val body = response.body()
                if (body != null) {
                    // subscribed is treated as a nullable Boolean: true and false map to
                    // SUBSCRIBED and UNSUBSCRIBED, and null maps to DEFAULT.
                    when (body.subscribed) {
                        true -> emit(BaseResult.Success(SubscribeStatus.SUBSCRIBED))
                        false -> emit(BaseResult.Success(SubscribeStatus.UNSUBSCRIBED))
                        else -> emit(BaseResult.Success(SubscribeStatus.DEFAULT))
                    }
                } else {
                    if (response.errorBody() != null) {
                        // An error body becomes SubscribeStatus.ERROR inside a Success, so
                        // collectors must check the status value rather than the result type.
                        emit(BaseResult.Success(SubscribeStatus.ERROR))
                    }
                }

            } catch (e: Exception) {
                emit(BaseResult.Success(SubscribeStatus.ERROR))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Subscribe to news letter
     */
    fun subscribeToNewsLetter() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                // Unlike the profile calls, a 401 here is not turned into RequireAuthorization. It
                // arrives as Error with the parsed message.
                val response = magentoService.subscribeToNewsLetter(token!!)
                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(body))
                } else {
                    if (response.errorBody() != null) {
                        // Error responses and exceptions are both reported as Error.
                        val error = errorHandler.parseError(response)
                        emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unsubscribe to news letter
     */
    fun unsubscribeToNewsLetter() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                // Same result rules as subscribeToNewsLetter: any failure reports Error.
                val response = magentoService.unsubscribeToNewLetter(token!!)
                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(body))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)
                        emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same Loading, Success, RequireAuthorization and Error handling as
     * getProfileInformation. On success it emits the raw body and touches neither UserStore nor
     * the DAO.
     */
    fun deleteUserAccount() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.deleteUserAccount(token!!)

                val body = response.body()
                if (body != null) {

                    emit(BaseResult.Success(body))
                } else {
                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)

                        if (error?.code == 401) { // unauthorized
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(Exception(error?.message), error?.message ?: "Network Error"))
                        }
                    }
                }

            } catch (e: Exception) {
                val error =  errorHandler.parseError(e)
                emit(BaseResult.Error(e, error?.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

}

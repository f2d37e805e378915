/*
 * Wraps the coupon calls of the Magento service in cold flows that run on Dispatchers.IO. Each
 * flow emits Loading first, then one of three results: Success built from the response body,
 * RequireAuthorization or Error parsed from the error body, or Error from a thrown exception. The
 * user token is read from UserStore when a method is called, not when its flow is collected, and
 * it is force-unwrapped inside the try block. A missing token therefore shows up as an Error
 * emission. Two pager methods hand this repository to paging sources, and two suspend loaders
 * return the parsed body or null instead of emitting results.
 */
package com.seldetra.core.android.profile.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class CouponsRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Because the token is captured by let before the flow is built, collecting the returned flow
     * again reuses that same token even if the stored one has since changed.
     */
    fun couponRedeemed(couponCode: String) = UserStore.getUserToken().let { token ->
        flow {
            try {
                // Loading is emitted before the request so a collector can show progress while the
                // call is in flight.
                emit(BaseResult.Loading(null))

                val response: Response<CouponResponse> =
                    magentoService.couponRedeemed(
                        token!!,
                        couponCode
                    )

                // Retrofit fills body only for successful responses. The analytics event is sent
                // with the coupon's code before Success is emitted, and a successful response with
                // a null body emits nothing after Loading.
                response.body()?.apply {
                    analyticsHelper.eventStoreCouponsRedeem(this.code)
                    emit(
                        BaseResult.Success(this)
                    )
                }

                // Retrofit sets errorBody only for unsuccessful responses, so at most one of the
                // two branches emits. A parsed code of 401 becomes RequireAuthorization, and any
                // other code becomes Error, falling back to "Network Error" when the parsed
                // message is null.
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else {
                        emit(BaseResult.Error(null, error.message ?: "Network Error"))
                    }
                }
            } catch (e: Exception) {
                // Any exception lands here, including the NullPointerException thrown when no
                // token is stored, and is passed to the collector together with its parsed
                // message.
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reports a return event to analytics instead of a redeem event.
     */
    fun couponReissued(couponCode: String) = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response: Response<CouponResponse> =
                    magentoService.getReissuedCoupons(
                        token!!,
                        couponCode
                    )

                response.body()?.apply {
                    analyticsHelper.eventStoreCouponsReturn(this.code)
                    emit(
                        BaseResult.Success(this)
                    )
                }

                // The error body is not parsed here, so a 401 also yields a plain Error with
                // "Network Error" rather than RequireAuthorization.
                if (response.errorBody() != null) {
                    emit(BaseResult.Error(null, "Network Error"))
                }
            } catch (e: Exception) {
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }

        }.flowOn(Dispatchers.IO)
    }

    fun couponReserved(couponCode: String) = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response: Response<CouponResponse> =
                    magentoService.couponReserved(
                        token!!,
                        couponCode
                    )

                // Only the presence of a body matters: Success carries true, and the
                // CouponResponse content is dropped.
                response.body()?.apply {
                    emit(
                        BaseResult.Success(true)
                    )
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else {
                        emit(BaseResult.Error(null, error.message ?: "Network Error"))
                    }
                }
            } catch (e: Exception) {
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }

        }.flowOn(Dispatchers.IO)
    }

    fun generateCoupons() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response: Response<CouponsResponse> =
                    magentoService.couponsGenerate(
                        token!!
                    )

                // Only the coupons list from the body is emitted, not the whole CouponsResponse.
                response.body()?.apply {
                    emit(
                        BaseResult.Success(coupons)
                    )
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else {
                        emit(BaseResult.Error(null, error.message ?: "Network Error"))
                    }
                }
            } catch (e: Exception) {
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * The first load asks for 50 items and later loads ask for 10, with the next load triggered
     * when the reader is within 10 items of the loaded end. The factory builds a fresh
     * CouponsActiveSource each time paging needs a new source.
     */
    fun getActiveCouponsPager() = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            initialLoadSize = 50
        ),
        pagingSourceFactory = {
            CouponsActiveSource(this)
        }
    ).flow

    fun getCustomerActiveCoupons(currentPage: Int) = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response: Response<CouponsResponse> =
                    magentoService.getActiveCoupons(token!!, currentPage)

                response.body()?.apply {
                    // The first coupon of each group carries the group's title
                    var userAvailableCoupons = false
                    var userCouponHistory = false
                    emit(
                        BaseResult.Success(
                            coupons.map { coupon ->
                                when (coupon.status.orEmpty()) {
                                    "redeemed" -> {
                                        if (userAvailableCoupons) coupon else {
                                            userAvailableCoupons = true
                                            // copy leaves the coupon from the response untouched
                                            // and places the titled duplicate in the emitted list.
                                            coupon.copy(
                                                groupTitle = "Available store coupons:"
                                            )
                                        }
                                    }
                                    "reissued" -> {
                                        if (userAvailableCoupons) coupon else {
                                            userAvailableCoupons = true
                                            coupon.copy(
                                                groupTitle = "Available store coupons:"
                                            )
                                        }
                                    }
                                    else -> {
                                        if (userCouponHistory) coupon else {
                                            userCouponHistory = true
                                            coupon.copy(
                                                groupTitle = "History of store coupons:"
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    )
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else {
                        emit(BaseResult.Error(null, error.message ?: "Network Error"))
                    }
                }
            } catch (e: Exception) {
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Requests page 1 only to read totalItems, and a missing total is reported as 0.
     */
    fun getCustomerActiveCouponsTotalCount() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response: Response<CouponsResponse> =
                    magentoService.getActiveCoupons(token!!, 1)

                response.body()?.apply {
                    emit(
                        BaseResult.Success(
                            totalItems ?: 0
                        )
                    )
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else {
                        emit(BaseResult.Error(null, error.message ?: "Network Error"))
                    }
                }
            } catch (e: Exception) {
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same sizes as the active pager but builds a CouponsHistorySource each time.
     */
    fun getHistoryCouponsPager() = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            initialLoadSize = 50
        ),
        pagingSourceFactory = {
            CouponsHistorySource(this)
        }
    ).flow

    /**
     * Returns null when the token is missing, when the call throws, when the server sends an error
     * body, or when a successful body is empty. A caller cannot tell these cases apart, and
     * nothing is reported to analytics or the error handler.
     */
    suspend fun loadActiveCoupons(currentPage: Int): CouponsResponse? {
        val token = UserStore.getUserToken()
        return try {
            val response: Response<CouponsResponse> =
                magentoService.getActiveCoupons(token!!, currentPage)

            if (response.errorBody() != null) null else response.body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Behaves like loadActiveCoupons but calls the history endpoint, with the same null result on
     * every kind of failure.
     */
    suspend fun loadHistoryCoupons(currentPage: Int): CouponsResponse? {
        val token = UserStore.getUserToken()
        return try {
            val response: Response<CouponsResponse> =
                magentoService.getHistoryCoupons(token!!, currentPage)

            if (response.errorBody() != null) null else response.body()
        } catch (e: Exception) {
            null
        }
    }
}

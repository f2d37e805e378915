/*
 * Turns the order calls of MagentoService into data for the order screens: order lists, single
 * online and store orders, tracking entries, cancellation results and paged lists. Each flow
 * method reads the user token from UserStore when it is called. When the flow is collected, it
 * emits Loading, calls the service on Dispatchers.IO and maps the response to Success, to
 * RequireAuthorization for a parsed 401, or to Error. The pager methods give this repository to
 * OrdersOnlineSource and OrdersStoreSource. The page loaders return null on any failure instead of
 * emitting an error.
 */
package com.seldetra.core.android.trackingOrders.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineResponse
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.model.OrdersStoreResponse
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderRepository(
    private val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * The token is read when this method is called, not when the flow is collected. A null token
     * makes the !! inside the try throw, so the flow ends with Loading followed by Error.
     */
    fun getUserOrders(): Flow<BaseResult<List<OrderElementDTO>>> = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getOrdersMine(token!!)
                // Retrofit fills body on success and errorBody on failure, so normally only one of
                // the two branches emits. A success with no body leaves the flow at Loading.
                response.body()?.let { orders ->
                    emit(BaseResult.Success(orders))
                }

                response.errorBody()?.run {
                    val error = errorHandler.parseError(response)
                    // Only a parsed code of 401 becomes RequireAuthorization with the parsed
                    // message. Any other code, for example 404 or 500, gives the fixed text
                    // "Network Error" and drops the parsed message.
                    if (error.code == 401)
                        emit(BaseResult.RequireAuthorization(error.message))
                    else emit(BaseResult.Error(null, "Network Error"))
                }
            } catch (e: Exception) {
                // Thrown exceptions, including the missing-token case, go through the exception
                // overload of parseError. Its message falls back to "Network Error" when null.
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same Loading, then Success, RequireAuthorization or Error sequence as getUserOrders, for the
     * single order whose id is orderId.
     */
    fun getUserOrderDetail(orderId: String): Flow<BaseResult<OrderConfirmationDTO>> = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getOrderDetail(token!!, orderId)
                response.body()?.let { order ->
                    emit(BaseResult.Success(order))
                }

                response.errorBody()?.run {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401)
                        emit(BaseResult.RequireAuthorization(error.message))
                    else emit(BaseResult.Error(null, "Network Error"))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same response mapping as getUserOrders, yielding the tracking entries of one order.
     */
    fun fetchTrackOrder(orderId: String): Flow<BaseResult<List<OrderTrackInfo>>> = run {
        val authToken = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.
                        getOrderTrackInfo(
                    authToken!!,
                    orderId
                )
                response.body()?.let { emit(BaseResult.Success(it)) }
                response.errorBody()?.run {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) emit(
                        BaseResult.RequireAuthorization(
                        error.message))
                    else emit(BaseResult.Error(null, "Network Error"))
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each new source wraps this repository. With pageSize 5 and the default prefetch distance of
     * 5, a maxSize of 50 passes Paging's minimum of 15, and pages may be dropped once more than 50
     * items are held.
     */
    fun getOnlineOrdersPager() = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, maxSize = 50),
        pagingSourceFactory = { OrdersOnlineSource(this) }
    ).flow

    /**
     * Same paging settings as the online pager, built on OrdersStoreSource.
     */
    fun getStoreOrdersPager() = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, maxSize = 50),
        pagingSourceFactory = { OrdersStoreSource(this) }
    ).flow

    /**
     * Requests the given page with a fixed size of 10. An error response, a thrown exception or a
     * missing token all give null, so callers see every failure as null.
     */
    suspend fun loadOnlineOrders(page: Int): OrdersOnlineResponse? {
        val token = UserStore.getUserToken()
        return try {
            val response = magentoService.getOnlineOrdersMine(token!!, page, 10)
            if (response.errorBody() != null) null else response.body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same rules as loadOnlineOrders, for store orders, also with a page size of 10.
     */
    suspend fun loadStoreOrders(page: Int): OrdersStoreResponse? {
        val token = UserStore.getUserToken()
        return try {
            val response = magentoService.getStoreOrdersMine(token!!, page, 10)
            if (response.errorBody() != null) null else response.body()
        } catch (e: Exception) {
            null
        }
    }

    fun getOrderCancelRequest(orderId: String): Flow<BaseResult<Boolean>> = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getOrderCancelRequest(token!!, orderId)
                // Any non-null body counts as success and is not inspected, so the emitted value
                // is always true.
                response.body()?.let { emit(BaseResult.Success(true)) }
                response.errorBody()?.run {
                    val error = errorHandler.parseError(response)
                    // As in the other flows, only 401 asks for authorization, and every other
                    // error code gives the fixed "Network Error".
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else emit(BaseResult.Error(null, "Network Error"))
                }

            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same flow shape as getUserOrderDetail, but for a store order, returning an OrdersStoreItem.
     */
    fun getUserStoreOrderDetail(orderId: String): Flow<BaseResult<OrdersStoreItem>> = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getStoreOrderDetail(token!!, orderId)
                response.body()?.let { order ->
                    emit(BaseResult.Success(order))
                }

                response.errorBody()?.run {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401)
                        emit(BaseResult.RequireAuthorization(error.message))
                    else emit(BaseResult.Error(null, "Network Error"))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}

package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    fun loadRaffleById(raffleId: Int): Flow<BaseResult<Any>> {
        // The token is read once, when this method is called rather than when the flow is
        // collected. A null token makes the `!!` throw inside the try, so it arrives as an Error
        // result.
        val token = UserStore.getUserToken()
        return flow<BaseResult<Any>> {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getRaffleById(token!!, raffleId)
                response.body()?.let {
                    emit(BaseResult.Success(RaffleItemMapper().apply(it)))
                }
                // Only a 401 from the error body is turned into a result. Other error codes end
                // the flow after Loading.
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization<Any>(error.message))
                    }
                }
            } catch (throwable: Exception) {
                // "Network Error" is used when the parsed error has no message.
                emit(BaseResult.Error(
                    throwable,
                    errorHandler.parseError(throwable).message ?: "Network Error"
                ))
            }

        }.flowOn(Dispatchers.IO)
    }

    fun loadRafflePushData(): Flow<BaseResult<Any>> {
        return flow<BaseResult<Any>> {

            emit(BaseResult.Loading(null))

            // A null from the dao becomes an empty list, so Success never carries null.
            val rafflePushData = rafflePushDataDao.getRafflePushData() ?: emptyList()

            emit(BaseResult.Success(rafflePushData))

        }.flowOn(Dispatchers.IO)
    }


    fun registerProductOnline(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        productItem: ProductItem,
        sizeSku: String
    ): Flow<BaseResult<Any>> {

        val token = UserStore.getUserToken()
        val request = RaffleCreateWithAttrRequest(
            raffleCode,
            instagramId,
            size,
            uid,
            firebasePushToken
        )
        return flow<BaseResult<Any>> {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.registerProductOnline(token!!, request)

                response.body()?.let {
                    // The local record is saved only when the server returns a body. It starts in
                    // the WAITING state, with the size SKU as sku and the product SKU as
                    // parentSku.
                    onlineProductDao.insertOnlineRequest(
                        OnlineProduct(
                            sku = sizeSku,
                            name = productItem.name,
                            size = size,
                            raffleCode = raffleCode,
                            raffleDate = productItem.productRaffleOptions?.startDate,
                            parentSku = productItem.sku,
                            brand = productItem.brand,
                            imageUrl = productItem.imageMedium,
                            state = OnlineProductState.WAITING.state
                        )
                    )

                    analyticsHelper.eventOnlineProductRegistered(productItem)
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization<Any>(error.message))
                    }
                }

                // This runs on every path that gets here without throwing, including right after
                // RequireAuthorization.
                emit(BaseResult.Success(it = ""))

            } catch (throwable: Exception) {
                emit(BaseResult.Error(
                    throwable, errorHandler.parseError(throwable).message ?: "Network Error"
                ))
            }
        }.flowOn(Dispatchers.IO)
    }

}

package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * Raffles with a null raffleId are skipped. The others are deleted one at a time, and a
     * raffleId that is not numeric throws from toInt and stops the loop.
     */
    suspend fun deleteExpireEnrolledRaffle(raffleList: List<RaffleItem>) {
        for (raffle in raffleList) {
            raffle.raffleId?.let {
                raffleEnrolledDao.deleteRaffleEnrolled(it.toInt())
            }
        }
    }

    suspend fun deleteRafflePushData(raffleId: String) = flow {
        emit(BaseResult.Loading(null))
        val deleted = rafflePushDataDao.deleteRafflePushDate(raffleId)
        emit(BaseResult.Success(deleted))
    }.flowOn(Dispatchers.IO)

    fun getOnlineProductActiveList() = flow {
        val userToken = UserStore.getUserToken()
        try {
            emit(BaseResult.Loading(null))
            // A missing user token throws here inside the try, so it reaches collectors as
            // BaseResult.Error.
            val networkRequest = magentoService.getRaffleOnlineList(userToken!!)
            networkRequest.body()?.run {
                emit(BaseResult.Success(data))
            }
            networkRequest.errorBody()?.run {
                val error = errorHandler.parseError(networkRequest)
                if (error.code == 401) {
                    emit(BaseResult.RequireAuthorization(error.message))
                }
            }
        } catch (e: Exception) {
            // "Network Error" is used when the parsed error carries no message.
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits true when any stored request's parentSku or productSku equals productSku or the sku of
     * any entry in productSizes. A null stored list gives false.
     */
    fun getOnlineProductRequest(productSizes: List<ProductSize>, productSku: String) =
        flow {
            val onlineProductList = onlineProductDao.getOnlineRequests()
            var isEnrolled = false

            if (onlineProductList != null) {
                for (item in onlineProductList) {
                    productSizes.forEach {
                        if (item.parentSku.equals(it.sku)) {
                            isEnrolled = true
                        }
                    }

                    productSizes.forEach {
                        if (item.productSku.equals(it.sku)) {
                            isEnrolled = true
                        }
                    }

                    if (item.parentSku.equals(productSku)) {
                        isEnrolled = true
                    }

                    if (item.productSku.equals(productSku)) {
                        isEnrolled = true
                    }
                }
            }

            emit(BaseResult.Success(isEnrolled))
        }.flowOn(Dispatchers.IO)

    fun getOnlineProductRequests(): Flow<BaseResult<List<OnlineProduct>?>> = flow {
        val onlineProductList = onlineProductDao.getOnlineRequests()
        // A null and an empty DAO result both become an empty list, so the Success payload here is
        // never null.
        if (!onlineProductList.isNullOrEmpty()) {
            emit(BaseResult.Success(onlineProductList))
        } else {
            emit(BaseResult.Success(emptyList()))
        }
    }.flowOn(Dispatchers.IO)

}

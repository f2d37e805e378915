package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.persistence.GreenRewardsDao
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.networks.magento.model.MagentoBraintreeTokenResponseDTO
import com.seldetra.core.android.product.repo.model.ProductViewedShort
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MainRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val viewedProductDao: ProductViewedShortDao,
    private val greenRewardsDao: GreenRewardsDao
) : Repository {

    fun getMainConfig(): Flow<BaseResult<RemoteConfigResponse>> = flow {
        try {
            emit(BaseResult.Loading(null))
            // A response with a null body is reported as an Error after Loading.
            magentoService.loadAppConfig().body()?.let {
                emit(BaseResult.Success(it))
            } ?: emit(BaseResult.Error(Exception("Empty response body"), "Network Error"))
        } catch (exception: Exception) {
            // Falls back to "Network Error" when the parsed error carries no message.
            emit(BaseResult.Error(exception, errorHandler.parseError(exception).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun getBraintreeAuthToken(): Flow<BaseResult<String>> = flow {
        try {
            emit(BaseResult.Loading(null))
            // As with the config call, a null body is reported as an Error.
            val response: MagentoBraintreeTokenResponseDTO? = magentoService.getBraintreeAuthToken().body()
            if (response != null) {
                // A missing client token is reported as Success with an empty string, not as an
                // error.
                emit(BaseResult.Success(response.clientToken ?: ""))
            } else {
                emit(BaseResult.Error(Exception("Empty response body"), "Network Error"))
            }
        } catch (ex: Exception) {
            emit(BaseResult.Error(ex, errorHandler.parseError(ex).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun addViewedProduct(sku: String): Flow<BaseResult<Boolean>> = flow {
        try {
            val currentProducts = viewedProductDao.getProductViewedShort()

            // Check if product already exists
            val productExists = currentProducts.any { it.sku == sku }

            // An SKU already in the list is left as is, and the flow completes without emitting
            // anything, so a repeat view gives collectors no result.
            if (!productExists) {
                // If we have 20 or more products, delete the first one
                if (currentProducts.size > 19) {
                    // Only one entry is removed per call, so a list of 20 stays at 20 after the
                    // insert (20 − 1 + 1). A list already above 20 is not trimmed back. If that
                    // first entry has a null sku, nothing is deleted and the list grows by one.
                    val oldestProduct = currentProducts.getOrNull(0)
                    if (oldestProduct != null) {
                        oldestProduct.sku?.let { viewedProductDao.deleteViewedProduct(it) }
                    }
                }

                // Add the new product
                viewedProductDao.insertProductViewed(
                    ProductViewedShort(sku = sku)
                )
                emit(BaseResult.Success(true))
            }
        } catch (e: Exception) {
            // The message here comes straight from the exception rather than from errorHandler.
            emit(
                BaseResult.Error(
                    exception = e, message = e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    fun removeFromViewedProduct(sku: String): Flow<BaseResult<Boolean>> = flow {
        try {
            viewedProductDao.deleteViewedProduct(sku) // Delete the specific product by SKU
            emit(BaseResult.Success(true)) // Emit success if deletion is successful
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    exception = e, message = e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    fun removeAllViewedProducts(): Flow<BaseResult<Boolean>> = flow {
        try {
            viewedProductDao.deleteAllViewedProduct() // Delete all products from the table
            emit(BaseResult.Success(true)) // Emit success if deletion is successful
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    exception = e, message = e.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    fun removeAllGreenRewardsData(): Flow<BaseResult<Boolean>> = flow {
        try {
            emit(BaseResult.Loading(null))
            greenRewardsDao.deleteGreenRewards() // Delete all green rewards
            greenRewardsDao.deleteGreenRewardsSteps() // Delete all green rewards steps
            greenRewardsDao.deleteGreenRewardsChallenges() // Delete all green rewards challenges
            emit(BaseResult.Success(true)) // Emit success if deletion is successful
        } catch (e: Exception) {
            // Failures are ignored; nothing is emitted
        }
    }.flowOn(Dispatchers.IO)
}
